package tiantian.xiaoshuo1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import tiantian.xiaoshuo1.lfragment.KLLBaobeitingTabFragment;
import tiantian.xiaoshuo1.lfragment.KLLFLTabFragment;
import tiantian.xiaoshuo1.lfragment.KLLFenleiTabFragment;
import tiantian.xiaoshuo1.lfragment.KLLHomeTabFragment;

/**
 * Native main screen: the home, category, topic and 宝贝听 tabs over a ViewPager, with the mini
 * player below them.
 */
public class KLLFirstImplementionsActivity extends KLLBaseActivity {

    private ViewPager kviewPager;
    public TabLayout tabLayout;
    public ArrayList<Fragment> kfragments = new ArrayList<>();
    String[] topics = {"首页", "分类", "话题", "宝贝听"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        kinit();
    }

    private void kinit() {
        kviewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        kfragments.add(new KLLHomeTabFragment());
        kfragments.add(new KLLFenleiTabFragment());
        kfragments.add(new KLLFLTabFragment());
        kfragments.add(new KLLBaobeitingTabFragment());
        // Every page stays alive, so the tab fragments keep their loaded views when switching.
        kviewPager.setOffscreenPageLimit(topics.length);
        kviewPager.setAdapter(new KSFmPagerAdapter(kfragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(kviewPager);
        for (int i = 0; i < topics.length; i++) {
            tabLayout.getTabAt(i).setText(topics[i]);
        }
    }
}

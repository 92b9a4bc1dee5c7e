/*
 * Builds the main screen once in onCreate. Four tab fragments go into a pager adapter, TabLayout
 * takes its tabs from the pager, and each tab then gets its label from topics by index. Each bar
 * button opens a screen: search passes the typed text, and 排行 passes the stored topic labels with
 * a starting position of 0.
 */
package tiantian.xiaoshuo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import tiantian.xiaoshuo1.ldb.KLLDocUtil;
import tiantian.xiaoshuo1.lfragment.KLLBaobeitingTabFragment;
import tiantian.xiaoshuo1.lfragment.KLLFLTabFragment;
import tiantian.xiaoshuo1.lfragment.KLLFenleiTabFragment;
import tiantian.xiaoshuo1.lfragment.KLLHomeTabFragment;

/**
 * Native main screen: a bar with search, 历史, 排行 and 网页 above the home, category, topic and
 * 宝贝听 tabs over a ViewPager, with the mini player below them.
 */
public class KLLFirstImplementionsActivity extends KLLBaseActivity implements View.OnClickListener {

    private ViewPager kviewPager;
    public TabLayout tabLayout;
    public ArrayList<Fragment> kfragments = new ArrayList<>();
    /**
     * Labels in the order kinit adds the fragments. The two lists must stay the same length,
     * because each label is set on a tab by its index.
     */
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
        findViewById(R.id.search_bar).setOnClickListener(this);
        findViewById(R.id.bt_history).setOnClickListener(this);
        findViewById(R.id.bt_paihang).setOnClickListener(this);
        findViewById(R.id.bt_web).setOnClickListener(this);
        kfragments.add(new KLLHomeTabFragment());
        kfragments.add(new KLLFenleiTabFragment());
        kfragments.add(new KLLFLTabFragment());
        kfragments.add(new KLLBaobeitingTabFragment());
        // Every page stays alive, so the tab fragments keep their loaded views when switching.
        kviewPager.setOffscreenPageLimit(topics.length);
        kviewPager.setAdapter(new KSFmPagerAdapter(kfragments, getSupportFragmentManager()));
        // setupWithViewPager creates one tab per adapter page, so the labels can only be set after
        // this call.
        tabLayout.setupWithViewPager(kviewPager);
        for (int i = 0; i < topics.length; i++) {
            // getTabAt returns null past the tab count, so a topics entry with no matching
            // fragment would throw here.
            tabLayout.getTabAt(i).setText(topics[i]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bar:
                Intent search = new Intent(this, KLLSearchActivity.class);
                // The typed text, which may be empty, goes to the search screen under "data".
                search.putExtra("data", ((EditText) findViewById(R.id.edit_search)).getText().toString());
                startActivity(search);
                break;
            case R.id.bt_history:
                startActivity(new Intent(this, KLLBendStoreActivity.class));
                break;
            case R.id.bt_paihang:
                Intent ranking = new Intent(this, KLLPaihFlActivity.class);
                // The labels are read from KLLDocUtil on every press and passed as a String array;
                // position 0 selects the first label.
                ranking.putExtra("data", new KLLDocUtil(this).getzuowenhuatibendidata().toArray(new String[0]));
                ranking.putExtra("position", 0);
                startActivity(ranking);
                break;
            case R.id.bt_web:
                startActivity(new Intent(this, KLLWebActivity.class));
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a category screen as a ViewPager of KLPageFragment pages, one for each title in the data
 * string-array extra. It opens on the page given by the position extra, or page 0 when that extra
 * is absent.
 */
package tiantian.xiaoshuo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;

import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLFmPagerAdapter;
import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLPageFragment;

public class KLLSecFlActivity extends KLLBaseActivity {//viewpager所在的页面的activity

    public ViewPager kviewPager;
    public TabLayout tabLayout;
    public 		ArrayList<Fragment> kfragments =new ArrayList<Fragment>();

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        kinit();
    }

    public void kinit(){
        Intent intent=getIntent();
        topics=intent.getStringArrayExtra("data");
        position=intent.getIntExtra("position",0);
        kviewPager=(ViewPager) findViewById(R.id.secviewpager);
        tabLayout=(TabLayout) findViewById(R.id.tablayout);
        // Allowing as many offscreen pages as there are titles keeps every page in memory once
        // created, so switching tabs does not recreate fragments.
        kviewPager.setOffscreenPageLimit(topics.length);
        for(int i=0;i<topics.length;i++){
            tabLayout.addTab(tabLayout.newTab());
            kfragments.add(new KLPageFragment());
        }
        KLFmPagerAdapter adapter=new KLFmPagerAdapter(kfragments,getSupportFragmentManager());
        kviewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(kviewPager);
        // Titles are applied after setupWithViewPager, which repopulates the tab strip from the
        // adapter.
        for(int i=0;i<topics.length;i++){
            tabLayout.getTabAt(i).setText(topics[i]);
        }
        // Selection happens after the adapter is set, so the index refers to the pages just
        // created.
        kviewPager.setCurrentItem(position);
    }

    public int position;
    public String [] topics={""};
    ViewGroup kbannerContainer;
    UnifiedBannerView bv;
    String posId;

}

/*
 * Shows a row of tabs over a ViewPager, with one KLPageFragment per topic string passed in the
 * launching Intent's "data" extra. onCreate makes the window fullscreen, inflates the layout and
 * then calls kinit, which needs the views from that layout. kinit builds the fragment list and the
 * adapter, links the tabs to the pager, labels each tab and selects the starting page.
 * allowBindService from the base class runs on every resume.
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

public class KLLPaihFlActivity extends KLLBaseActivity {
    public ArrayList<Fragment> kfragments = new ArrayList<>();
    public String[] topics = {""};
    public ViewPager kviewPager;
    public int position;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        kinit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    public void kinit() {
        Intent intent = getIntent();
        topics = intent.getStringArrayExtra("data");
        // A missing "position" extra gives 0, the first tab. ViewPager clamps an out-of-range
        // value, so with topics {"A","B","C"} a position of 5 opens "C".
        position = intent.getIntExtra("position", 0);
        kviewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // ViewPager keeps this many pages on each side of the current one, so using the topic
        // count keeps every page alive once it has been built.
        kviewPager.setOffscreenPageLimit(topics.length);

        // One fragment is added per topic, so fragment i lines up with topics[i] and with tab i.
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            kfragments.add(new KLPageFragment());
        }
        KLFmPagerAdapter pagerAdapter = new KLFmPagerAdapter(kfragments, getSupportFragmentManager());
        kviewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(kviewPager);

        // Titles are set only after setupWithViewPager because that call rebuilds the tabs from
        // the adapter, which would replace any text set earlier.
        for (int j = 0; j < topics.length; j++) {
            tabLayout.getTabAt(j).setText(topics[j]);
        }

        // Open the page that was passed in
        kviewPager.setCurrentItem(position);
    }

    UnifiedBannerView bv;
    String posId;
    ViewGroup kbannerContainer;

}

/*
 * Shows search results in a ViewPager with a single KLSearchFragment page. The tab strip is
 * hidden, and the query from the data extra is used as the only tab title. The activity also
 * listens for banner ad events: it shows the banner container when an ad arrives or is exposed,
 * and hides it when no ad is available.
 */
package tiantian.xiaoshuo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;

import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLFmPagerAdapter;
import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLSearchFragment;

public class KLLSearchActivity extends KLLBaseActivity implements UnifiedBannerADListener {//viewpager所在的页面的activity

    private ProgressBar loading;
    public int position;
    @Override
    public void kshowsecflayout(boolean value) {
        loading = (ProgressBar) findViewById(R.id.loading);
        kmsecfllayout = (LinearLayout) findViewById(R.id.secfllayout);
        if (value) {
            loading.setVisibility(View.GONE);
            kmsecfllayout.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.VISIBLE);
            kmsecfllayout.setVisibility(View.GONE);
        }
    }

    private LinearLayout kmsecfllayout;
    private RelativeLayout ll_layout;
    private ViewPager kviewPager;
    private TabLayout tabLayout;
    private ArrayList<Fragment> kfragments = new ArrayList<Fragment>();

    private ViewPager mViewPager;

    @Override
    protected void onResume() {
        super.onResume();
        // allowBindService comes from KLLBaseActivity and runs on every resume.
        allowBindService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        Intent intent = getIntent();
        position=0;
        // The field initializer creates topics with one element when the activity is constructed,
        // so index 0 is in range here, before kinit runs.
        topics[0] = intent.getStringExtra("data");
        kinit();
    }

    private void kinit() {
        kviewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setVisibility(View.GONE);
        kviewPager.setOffscreenPageLimit(1);
        // topics has one entry, so one tab and one KLSearchFragment are created.
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            kfragments.add(new KLSearchFragment());
        }
        KLFmPagerAdapter adapter = new KLFmPagerAdapter(kfragments, getSupportFragmentManager());
        kviewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(kviewPager);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, replacing the ones added above.
        for (int i = 0; i < topics.length; i++) {
            tabLayout.getTabAt(i).setText(topics[i]);
        }
        kviewPager.setCurrentItem(position);
    }

    private final int middlePadding = 20;
    ViewGroup kbannerContainer;
    public String[] topics = {""};
    UnifiedBannerView bv;
    String posId;



    @Override
    public void onADReceive() {
        kbannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoAD(AdError adError) {
        kbannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADExposure() {
        kbannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

}

/*
 * Shows a full-screen store screen: a ViewPager holds one KLBendStroeFragment per entry in topics,
 * and the tab strip is hidden. Each resume binds the play service through the base class.
 * kshowsecflayout swaps between the loading spinner and the content area. Banner ad callbacks show
 * or hide kbannerContainer, and getUnifiedBannerLayoutParams sizes a banner to the screen width.
 */
package tiantian.xiaoshuo1;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import java.util.List;

import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLBendStroeFragment;
import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLFmPagerAdapter;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLreadjson;

public class KLLBendStoreActivity extends KLLBaseActivity implements UnifiedBannerADListener {
    public ViewPager kviewPager ;
    private RelativeLayout ll_layout;
    public ArrayList<Fragment> kfragments = new ArrayList<>();
    public TabLayout tabLayout;
    private ViewPager mViewPager;
    private KLLCenterShowHorizontalScrollView mScrollView;
    private final int middlePadding = 20;
    public int position;
    private KLLreadjson kmreadjson;
    public List<KLLtingshulist> kdatalist = new ArrayList<>();//创建内容集合
    ArrayList localArrayList = new ArrayList();
    /**
     * Holds one empty title, so kinit builds exactly one tab and one page.
     */
    public String[] topics = new String[]{""};
    private LinearLayout kmsecfllayout;
    private ProgressBar loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        // setContentView must come before kinit, because kinit looks up the pager and tab views in
        // this layout.
        setContentView(R.layout.sec_flactivity);
        kinit();
    }
    /**
     * Unlike the base version, this also sets the spinner opposite to the content: true shows the
     * content and hides loading, false does the reverse.
     */
    @Override
    public void kshowsecflayout(boolean value) {
        loading=(ProgressBar) findViewById(R.id.loading);
        kmsecfllayout=(LinearLayout) findViewById(R.id.secfllayout);
        if (value) {
            loading.setVisibility(View.GONE);
            kmsecfllayout.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.VISIBLE);
            kmsecfllayout.setVisibility(View.GONE);
        }
    }
    ViewGroup kbannerContainer;
    String posId;
    UnifiedBannerView bv;
    @Override
    protected void onResume() {
        super.onResume();
        // Binds on every resume. The base connection callback then hooks progress and track events
        // to the controls fragment.
        allowBindService();
    }
    public void kinit() {
        // Read from the launching intent, 0 when absent.
        position = getIntent().getIntExtra("position", 0);
        kviewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setVisibility(View.GONE);
        // Keeps one page on each side of the current one alive.
        kviewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < topics.length; i++) {
            // Tabs and fragments are added together, one per topic. setupWithViewPager then
            // rebuilds the tabs from the adapter.
            tabLayout.addTab(tabLayout.newTab());
            kfragments.add(new KLBendStroeFragment());

        }
        kviewPager.setAdapter(new KLFmPagerAdapter(kfragments, this.getSupportFragmentManager()));
        tabLayout.setupWithViewPager(kviewPager);
        kviewPager.setCurrentItem(0);

    }

    /**
     * Uses the full screen width and a height of width/6.4. For a 1080 px wide screen, 1080/6.4 =
     * 168.75, which rounds to 169 px.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }
    @Override
    public void onNoAD(AdError adError) {
        // Hides the container when no ad is available. Receiving or exposing an ad shows it again.
        kbannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        kbannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        kbannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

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

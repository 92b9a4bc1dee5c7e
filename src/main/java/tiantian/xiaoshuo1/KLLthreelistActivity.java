/*
 * Detail screen that shows a title and a network-loaded image passed in through the starting
 * intent, above two tabs backed by a view pager. The extras "data" and "tupian" are read in
 * onCreate before kinit, because kinit writes them into the title view and the image view. The
 * pager holds one fragment per entry of topics, the first a KLThreeMitemFragment and the rest
 * KLThreeFragment, and it opens on the second tab.
 */
package tiantian.xiaoshuo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;

import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLFmPagerAdapter;
import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLThreeFragment;
import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLThreeMitemFragment;

public class KLLthreelistActivity extends KLLBaseActivity {


    private ViewPager kviewPager;
    public ArrayList<Fragment> kfragments = new ArrayList<>();
    private TabLayout tabLayout;

    public String threefenlei;
    public String tupian;
    private NetworkImageView subiv_album_img;
    private ImageLoader kimageLoader;
    private ProgressBar loading;
    String[] topics = {"详情","选集"};
    UnifiedBannerView bv;
    ViewGroup kbannerContainer;
    String posId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView( R.layout.three_listactivity);



        // Takes the shared loader from the application controller singleton; it must be set before
        // kinit hands it to the NetworkImageView.
        if (kimageLoader == null){
            kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
        }

        Intent intent = getIntent();
        threefenlei = intent.getStringExtra("data");
        tupian = intent.getStringExtra("tupian");

        kinit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // allowBindService comes from the base activity and runs on every resume, not just the
        // first.
        allowBindService();
    }

    private void kinit() {
        kviewPager = (ViewPager) findViewById(R.id.threeviewpager);
        tabLayout = (TabLayout) findViewById(R.id.threetablayout);
        subiv_album_img = (NetworkImageView) findViewById(R.id.subiv_album_img);
        final TextView mtitle = (TextView) findViewById(R.id.tv_album_title);
        mtitle.setText(threefenlei);
        subiv_album_img.setImageUrl(tupian, kimageLoader);

        // With two pages, an offscreen limit of 2 keeps both fragments alive once they are
        // created.
        kviewPager.setOffscreenPageLimit(2);
        // topics has two entries, so this adds one KLThreeMitemFragment at index 0 and one
        // KLThreeFragment at index 1.
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            if (i == 0) {
                KLThreeMitemFragment mitemFragment = new KLThreeMitemFragment();
                kfragments.add(mitemFragment);
            } else {
                KLThreeFragment threeFragment = new KLThreeFragment();
                kfragments.add(threeFragment);
            }
        }
        kviewPager.setAdapter(new KLFmPagerAdapter(kfragments,getSupportFragmentManager()));

        // 将TabLayout和ViewPager进行关联，让两者联动起来
        tabLayout.setupWithViewPager(kviewPager);
        // Labels are set only after setupWithViewPager, because linking rebuilds the tabs from the
        // adapter; tab i gets topics[i], so index 1 reads "选集".
        for (int i = 0; i < topics.length; i++) {
            tabLayout.getTabAt(i).setText(topics[i]);
        }
        // Index 1 selects the KLThreeFragment page when the screen opens.
        kviewPager.setCurrentItem(1);
    }


}

/*
 * Shows a full-screen, single-page pager for one topic. The topic name is read from the intent
 * before kinit builds the page. The play service is bound through the base class on every resume.
 */
package tiantian.xiaoshuo1;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLFlHuaFragment;
import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLFmPagerAdapter;

/**
 * One-page list of the albums of the topic passed in the "fenleitext" extra; the tab strip is
 * hidden.
 */
public class KLLFlHuaActivity extends KLLBaseActivity {

    public String topics;
    private ArrayList<Fragment> kfragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        // Null when the starting intent has no "fenleitext" extra.
        topics = getIntent().getStringExtra("fenleitext");
        kinit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    private void kinit() {
        ViewPager kviewPager = (ViewPager) findViewById(R.id.secviewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // With only one page the strip has nothing to switch, so GONE removes it from the layout
        // as well as hiding it.
        tabLayout.setVisibility(View.GONE);
        kfragments.add(new KLFlHuaFragment());
        kviewPager.setAdapter(new KLFmPagerAdapter(kfragments, getSupportFragmentManager()));
    }
}

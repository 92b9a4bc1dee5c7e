/*
 * Hosts a three-page ViewPager of KLLSubFragment instances, each built from a different JSON file
 * name, with three TextView tabs above it. onCreateView inflates the layout, kinitLayout binds the
 * views and fills kmFragments, and then a FragmentPagerAdapter over that list is attached. Tab
 * clicks and page swipes both call kresetColor and then turn one tab green, so the highlighted tab
 * follows the visible page either way. kinitLayout must run before the adapter and the listener
 * are set, because both use the fields it fills.
 */
package tiantian.xiaoshuo1.lfragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.R;

public class KLLBaobeitingTabFragment extends Fragment implements View.OnClickListener {

    private TextView tv_footable, tv_midfield, tv_guard, tv_forward, tv_wuqu, mtitle;
    private ImageView msearch;
    private EditText edit_search;
    private ViewPager kmPager;
    private View view;
    private FragmentPagerAdapter kmAdapter;
    /**
     * Backing list for the pager adapter. getCount and getItem read it directly, so its contents
     * must be settled before the adapter is attached.
     */
    private List<Fragment> kmFragments = new ArrayList<Fragment>();
    private GridView gridView_hotVideo, gridView_newVideo;
    private Display display;
    private int itemWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored in a field because kinitLayout finds the child views through it, so it must be
        // assigned before that call.
        view = inflater.inflate(R.layout.activity_home_main, container, false);
        kinitLayout();

        /** 实例化PagerAdapter对象作为 viewPager适配器. */
        kmAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            // The adapter uses the child fragment manager because the pages are fragments nested
            // in this one. getItem returns the instance already built at that position rather than
            // creating a new one.
            @Override
            public int getCount() {
                return kmFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return kmFragments.get(position);
            }
        };
        /** 将适配器加载到view_pager. */
        kmPager.setAdapter(kmAdapter);

        /** 添加监听事件控制页面联动. */
        kmPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Records the position of the last selected page.
            private int currentIndex;

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Greys all three tabs first, so only the newly selected one ends up green.
                kresetColor();
                // Positions 0 to 2 follow the same tab order that onClick uses. Any unmatched
                // position falls back to highlighting the first tab.
                switch (position) {
                    case 0:
                        tv_footable.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 1:
                        tv_midfield.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 2:
                        tv_guard.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 4:
                        tv_wuqu.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    default:
                        tv_footable.setTextColor(Color.rgb(87, 153, 8));
                }
                currentIndex = position;
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Km init layout.
     */
    public void kinitLayout() {
        // Each view is looked up by id in the inflated layout. The three tabs get this fragment as
        // their click listener, which routes taps to onClick.
        tv_footable = (TextView) view.findViewById(R.id.tv_youngfootable);
        tv_midfield = (TextView) view.findViewById(R.id.tv_midfield);
        tv_guard = (TextView) view.findViewById(R.id.tv_guard);
        kmPager = (ViewPager) view.findViewById(R.id.view_pager);
        msearch = (ImageView) view.findViewById(R.id.search_bar);
        edit_search = (EditText) view.findViewById(R.id.edit_search);
        mtitle = (TextView) view.findViewById(R.id.mtitle);
        tv_footable.setOnClickListener(this);
        tv_midfield.setOnClickListener(this);
        tv_guard.setOnClickListener(this);

        // Each page gets its own JSON file name. The add order below fixes page indexes 0 to 2,
        // which onClick and onPageSelected rely on.
        KLLSubFragment subfragment1 = new KLLSubFragment("erge.json");
        KLLSubFragment subfragment2 = new KLLSubFragment("gushi.json");
        KLLSubFragment subfragment3 = new KLLSubFragment("taijiao.json");
        // Clearing first keeps the list at three pages if onCreateView runs again on the same
        // fragment instance, since the list field outlives the view.
        kmFragments.clear();// 清空
        kmFragments.add(subfragment1);
        kmFragments.add(subfragment2);
        kmFragments.add(subfragment3);

    }


    /**
     * Km reset color.
     */
    public void kresetColor() {
        // Sets every tab to dark grey (56, 56, 56). Callers then turn one tab green (87, 153, 8).
        tv_footable.setTextColor(Color.rgb(56, 56, 56));
        tv_midfield.setTextColor(Color.rgb(56, 56, 56));
        tv_guard.setTextColor(Color.rgb(56, 56, 56));

    }

    @Override
    public void onClick(View v) {
        // Each case highlights the tab immediately and moves the pager. If the page actually
        // changes, setCurrentItem also triggers onPageSelected, which applies the same colouring
        // again.
        switch (v.getId()) {
            case R.id.tv_youngfootable:
                kresetColor();
                tv_footable.setTextColor(Color.rgb(87, 153, 8));
                kmPager.setCurrentItem(0);
                break;
            case R.id.tv_midfield:
                kresetColor();
                tv_midfield.setTextColor(Color.rgb(87, 153, 8));
                kmPager.setCurrentItem(1);
                break;
            case R.id.tv_guard:
                kresetColor();
                tv_guard.setTextColor(Color.rgb(87, 153, 8));
                kmPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * A PagerAdapter over a list of activities. Its count is the list size, and a view matches its
     * page object only by identity. The state-saving and update hooks do nothing.
     */
    public class KLMyPagerAdapter extends PagerAdapter {
        public List<Activity> mListViews;

        public KLMyPagerAdapter(List<Activity> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}

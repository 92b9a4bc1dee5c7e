/*
 * Feeds a ViewPager from a list of fragments, with the list position as the page index;
 * FragmentStatePagerAdapter decides when page fragments are destroyed and their state saved.
 */
package tiantian.xiaoshuo1.lfragment.lazyloadfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class KLFmPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private FragmentManager fm;

    public KLFmPagerAdapter(List<Fragment> fragmentList,FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm = fm;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages, so getItem is never asked for a page.
        return fragmentList != null && !fragmentList.isEmpty() ? fragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}

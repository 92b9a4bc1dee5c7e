/*
 * Pager adapter that serves fragments from a caller-supplied list, in list order.
 */
package tiantian.xiaoshuo1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class KSFmPagerAdapter extends FragmentStatePagerAdapter {
	
	private List<Fragment> fragmentList;
	private FragmentManager fm;

	public KSFmPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
		super(fm);
		this.fragmentList = fragmentList;
		this.fm = fm;
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero pages, so getItem is never asked for any position.
		return (fragmentList != null && !fragmentList.isEmpty()) ? fragmentList.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		// position runs from 0 to getCount()-1 and indexes the stored list directly, so the list
		// order is the page order.
		return fragmentList.get(position);
	}

}

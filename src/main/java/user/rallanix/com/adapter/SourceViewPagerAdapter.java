/*
 * Supplies a ViewPager with one fragment per TabInfo, creating each one by reflection from its
 * fragmentClass and titling the page with its name. The list is only set through the two-argument
 * constructor. With the one-argument constructor mList stays null and every method that reads it
 * throws.
 */
package user.rallanix.com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.List;

import user.rallanix.com.bean.TabInfo;

public class SourceViewPagerAdapter extends FragmentStatePagerAdapter {
	private List<TabInfo> mList;


	public SourceViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	public SourceViewPagerAdapter(FragmentManager fm,List<TabInfo> list) {
		this(fm);
		this.mList=list;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mList.get(position).getName();
	}

	@Override
	public Fragment getItem(int position) {
		// position is reduced modulo the list size, so with 3 tabs position 4 maps to tab 1. An
		// empty list makes getCount zero and this throws ArithmeticException.
		int pat = position % getCount();

		Fragment fragment = null;
		try {
			// newInstance needs an accessible no-argument constructor. Any exception is swallowed
			// and fragment stays null.
			fragment = (Fragment) mList.get(pat).fragmentClass.newInstance();
		} catch (Exception ignored) {
		}
		Log.e("==============",(fragment==null)+"====");
		return fragment;

	}

	@Override
	public int getCount() {
		return mList.size();
	}


}

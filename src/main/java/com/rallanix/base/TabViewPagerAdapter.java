/*
 * Feeds a fixed list of fragments to a ViewPager, one page per list position. Titles come from an
 * explicit title list when the three-argument constructor supplied one, otherwise from each
 * fragment's own getPageTitle.
 */
package com.rallanix.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> title;
    public TabViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> title) {
        super(fm);
        this.fragments = fragments;
        this.title = title;
    }

    /**
     * Leaves title null, so getPageTitle falls back to the fragments.
     */
    public TabViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        if (title == null){
            return fragments.get(position).getPageTitle();

        } else{
            // Indexed by the same position as the pages, so the list needs at least getCount
            // entries.
            return title.get(position);

        }

    }

    /**
     * Empty, so the base class's detach of a fragment that leaves the pager does not happen.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}

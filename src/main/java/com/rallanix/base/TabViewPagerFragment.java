/*
 * Fragment version of the tabbed page container: a subclass supplies pages through initFragments.
 * init inserts a SlidingTabLayout at the top of linear_layout and binds a TabViewPagerAdapter to
 * the ViewPager. It then selects the page index from the host activity's intent extra "data", 0 by
 * default. The pages are managed by getChildFragmentManager because they are nested inside this
 * fragment.
 */
package com.rallanix.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallanix.R;

import java.util.ArrayList;

public class TabViewPagerFragment extends BaseMvpFragment {


    public SlidingTabLayout tabLayout;

    public ViewPager viewPager;

    private ArrayList<BaseFragment> fragments;


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        // Reads through getView(), so init must run once this fragment's view exists.
        LinearLayout linearLayout = getView().findViewById(R.id.linear_layout);

        viewPager = getView().findViewById(R.id.view_pager);

        fragments = initFragments();

        // Same threshold as the activity: four pages or fewer use tab_layout2_equals, five or more
        // use tab_layout2_not_equals.
        boolean isEqualsLayout = fragments.size() <= 4;

        tabLayout = (SlidingTabLayout) getLayoutInflater().inflate(isEqualsLayout ? R.layout.tab_layout2_equals : R.layout.tab_layout2_not_equals, linearLayout, false);
        tabLayout.setTextsize(16);

        linearLayout.addView(tabLayout, 0);
        viewPager.setAdapter(new TabViewPagerAdapter(getChildFragmentManager(), fragments));
        // Needs an attached activity, since getActivity() supplies the intent.
        int index = getActivity().getIntent().getIntExtra("data", 0);

        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tabview;
    }


    /**
     * Returns null here; a subclass must return the page list before init sizes it.
     */
    protected ArrayList<BaseFragment> initFragments() {
        return null;
    }


}

/*
 * Builds a tabbed screen from pages that a subclass supplies through initFragments. init runs the
 * base setup first and inflates a SlidingTabLayout, placing it at the top of linear_layout. It
 * then gives the ViewPager a TabViewPagerAdapter over the pages, links the tabs to the pager and
 * opens the page index sent in the launching intent's "data" extra, or 0 when the extra is absent.
 */
package com.rallanix.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallanix.R;

import java.util.ArrayList;

public class TabViewPagerActivity extends BaseMvpActivity {


    public SlidingTabLayout tabLayout;

    public ViewPager viewPager;

    public ArrayList<BaseFragment> fragments;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        LinearLayout linearLayout = findViewById(R.id.linear_layout);

        viewPager = findViewById(R.id.view_pager);

        // Returns null in this class, so a subclass has to override it; the size check below needs
        // a list.
        fragments = initFragments();

        // Four or fewer pages pick tab_layout2_equals, e.g. 3 pages gives true; 5 pages pick
        // tab_layout2_not_equals.
        boolean isEqualsLayout = fragments.size() <= 4;

        tabLayout = (SlidingTabLayout) getLayoutInflater().inflate(isEqualsLayout ? R.layout.tab_layout2_equals : R.layout.tab_layout2_not_equals, linearLayout, false);
        tabLayout.setTextsize(16);

        // Index 0 puts the tabs above the pager inside the container.
        linearLayout.addView(tabLayout, 0);
        viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments));
        int index = getIntent().getIntExtra("data", 0);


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


    protected ArrayList<BaseFragment> initFragments() {
        return null;
    }


}

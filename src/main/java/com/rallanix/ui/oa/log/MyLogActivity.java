/*
 * Hosts the three log lists as tabs, each a LogFragment built with type 1, 2 or 3.
 */
package com.rallanix.ui.oa.log;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * 我的日志
 */

public class MyLogActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // The order of these adds sets the tab order: daily, weekly, monthly.
        fragments.add(LogFragment.newInstance(1));
        fragments.add(LogFragment.newInstance(2));
        fragments.add(LogFragment.newInstance(3));
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "我的日志";
    }
}

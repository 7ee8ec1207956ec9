/*
 * Shows the logs copied to the user in three tabs, one SendMeLogFragment per log type.
 */
package com.rallanix.ui.oa.log;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * 抄送我的日志
 */
public class SendMeLogActivity extends TabViewPagerActivity {

    /**
     * Tabs for log types 1, 2 and 3, as in MyLogActivity.
     */
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // Each fragment gets its type through its arguments bundle, and the order of this list
        // fixes the order of the tabs.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(SendMeLogFragment.newInstance(1));
        fragments.add(SendMeLogFragment.newInstance(2));
        fragments.add(SendMeLogFragment.newInstance(3));
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "抄送我的";
    }
}

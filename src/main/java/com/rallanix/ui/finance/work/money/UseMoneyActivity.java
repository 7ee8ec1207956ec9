/*
 * Shows two tabs, each a UseMoneyFragment, built with 1 and 2 in that order; the list order sets
 * the tab order under the toolbar title below.
 */
package com.rallanix.ui.finance.work.money;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * 项目用款申请
 */

public class UseMoneyActivity extends TabViewPagerActivity {
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(UseMoneyFragment.newInstance(1));
        fragments.add(UseMoneyFragment.newInstance(2));
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目用款申请";
    }
}

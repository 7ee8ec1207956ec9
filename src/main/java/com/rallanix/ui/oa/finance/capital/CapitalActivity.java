/*
 * Builds the 资金管理 screen with two tabs, each a CapitalFragment. The tab order follows the list:
 * type 1 is the daily summary and type 2 is the flow summary.
 */
package com.rallanix.ui.oa.finance.capital;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * 资金管理
 */
public class CapitalActivity extends TabViewPagerActivity {


    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CapitalFragment.newInstance(1));
        fragments.add(CapitalFragment.newInstance(2));

        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "资金管理";
    }
}

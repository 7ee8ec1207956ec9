/*
 * Supplies a tabbed pager with four WagesFragment pages, created with type codes 1 to 4 in tab
 * order, under the toolbar title 工资管理. Each code sets only that page's tab title.
 */
package com.rallanix.ui.oa.finance.wages;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class WagesActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(WagesFragment.newInstance(1));
        fragments.add(WagesFragment.newInstance(2));
        fragments.add(WagesFragment.newInstance(3));
        fragments.add(WagesFragment.newInstance(4));
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "工资管理";
    }
}

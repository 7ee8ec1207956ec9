/*
 * Hosts the project cost screen as a two-tab pager, direct costs first and indirect costs second.
 * Each page is made by its own newInstance factory.
 */
package com.rallanix.module.saas.projectmanage.cost;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class CostActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(DirectCostFragment.newInstance());
        list.add(IndirectCostFragment.newInstance());
        return list;
    }

    @Override
    protected String getToolbarTitle() {
        return "成本信息";
    }
}

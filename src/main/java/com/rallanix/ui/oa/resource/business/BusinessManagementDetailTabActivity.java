/*
 * Shows one construction company's details as four tabs, built in list order: basic info,
 * projects, contacts and visits. Each call to initFragments creates new fragment instances.
 */
package com.rallanix.ui.oa.resource.business;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class BusinessManagementDetailTabActivity extends TabViewPagerActivity {
    @Override
    protected String getToolbarTitle() {
        return "施工企业详情";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new BusinessManagementDetailFragment());
        fragments.add(new BusinessProjectListFragment());
        fragments.add(new BusinessContactsFragment());
        fragments.add(new BusinessVisitListFragment());
        return fragments;
    }
}

/*
 * Tabbed detail screen for one company, with three tabs: the basic-information form, then the
 * contacts list, then the visit list. The contacts tab reads the company pid and name from this
 * activity's intent.
 */
package com.rallanix.ui.oa.resource.business.construction;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class ConstructionManagementDetailTabActivity extends TabViewPagerActivity {

    @Override
    protected String getToolbarTitle() {
        return "业主单位详情";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // The order of this list is the order of the tabs.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ConstructionDetailFragment());
        fragments.add(new ConstructionContactsFragment());
        fragments.add(new ConstructionVisitFragment());
        return fragments;
    }
}

/*
 * Shows one project's detail as tabbed pages: the project detail, its contacts and its visit list.
 * The list order returned by initFragments sets the tab order inside the TabViewPagerActivity
 * shell.
 */
package com.rallanix.ui.oa.resource.business.intention;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.business.project.ProjectContactsFragment;
import com.rallanix.ui.oa.resource.business.project.ProjectVisitListFragment;
import com.rallanix.ui.oa.resource.market.ProjectManagementDetailFragment;

import java.util.ArrayList;

public class ProjectManagementDetailTabActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ProjectManagementDetailFragment());
        fragments.add(new ProjectContactsFragment());
        fragments.add(new ProjectVisitListFragment());
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目详情";
    }
}

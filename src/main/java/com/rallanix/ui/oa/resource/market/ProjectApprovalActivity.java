/*
 * Hosts three ProjectApprovalFragment tabs, created with the states "wait", "pass" and "reject" in
 * that order, under the toolbar title 项目审批.
 */
package com.rallanix.ui.oa.resource.market;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class ProjectApprovalActivity extends TabViewPagerActivity {
    
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ProjectApprovalFragment.newInstance("wait"));
        fragments.add(ProjectApprovalFragment.newInstance("pass"));
        fragments.add(ProjectApprovalFragment.newInstance("reject"));
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目审批";
    }
}

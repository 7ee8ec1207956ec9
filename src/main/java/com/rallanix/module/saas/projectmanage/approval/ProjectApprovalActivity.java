/*
 * Hosts the project approval tabs under the title 项目审批. The list order sets the tab order:
 * ProjectUnApprovalFragment first, then ProjectApprovaledFragment.
 */
package com.rallanix.module.saas.projectmanage.approval;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class ProjectApprovalActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        baseFragments.add(new ProjectUnApprovalFragment());
        baseFragments.add(new ProjectApprovaledFragment());
        return baseFragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目审批";
    }
}

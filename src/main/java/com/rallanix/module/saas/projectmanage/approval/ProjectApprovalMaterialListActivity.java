/*
 * Screen titled 物资列表 that hosts a new ProjectApprovalMaterialListFragment inside the base recycler
 * activity.
 */
package com.rallanix.module.saas.projectmanage.approval;

import com.rallanix.base.BaseRecyclerActivity;

public class ProjectApprovalMaterialListActivity extends BaseRecyclerActivity<ProjectApprovalMaterialListFragment> {


    @Override
    protected ProjectApprovalMaterialListFragment getFragment() {
        return new ProjectApprovalMaterialListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物资列表";
    }
}

/*
 * Hosts the project list: the base recycler activity shows a ProjectManagementFragment under the
 * title 项目管理.
 */
package com.rallanix.ui.oa.resource.business.project;

import com.rallanix.base.BaseRecyclerActivity;

public class ProjectManagementActivity extends BaseRecyclerActivity<ProjectManagementFragment> {

    @Override
    protected ProjectManagementFragment getFragment() {
        return new ProjectManagementFragment();
    }

    @Override
    protected String getToolbarTitle() {

        return "项目管理";
    }
}

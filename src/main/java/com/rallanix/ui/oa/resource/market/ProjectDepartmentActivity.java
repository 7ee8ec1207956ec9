/*
 * Hosts ProjectDepartmentFragment in the shared recycler activity under a fixed toolbar title.
 */
package com.rallanix.ui.oa.resource.market;

import com.rallanix.base.BaseRecyclerActivity;

public class ProjectDepartmentActivity extends BaseRecyclerActivity<ProjectDepartmentFragment> {

    @Override
    protected ProjectDepartmentFragment getFragment() {
        return new ProjectDepartmentFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "部门跟进的项目";
    }
}

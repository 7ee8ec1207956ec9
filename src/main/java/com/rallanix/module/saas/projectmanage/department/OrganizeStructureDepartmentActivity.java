/*
 * Hosts an OrganizeStructureDepartmentFragment inside the shared recycler activity base, creating
 * a new fragment instance on each getFragment call and supplying a fixed toolbar title.
 */
package com.rallanix.module.saas.projectmanage.department;

import com.rallanix.base.BaseRecyclerActivity;

public class OrganizeStructureDepartmentActivity extends BaseRecyclerActivity<OrganizeStructureDepartmentFragment> {
    @Override
    protected OrganizeStructureDepartmentFragment getFragment() {
        return new OrganizeStructureDepartmentFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "部门管理";
    }
}

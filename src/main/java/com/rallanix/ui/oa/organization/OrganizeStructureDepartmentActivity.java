/*
 * Hosts the department-management fragment and passes through the intent's "data" mode (0 if
 * absent) and its external company id.
 */
package com.rallanix.ui.oa.organization;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 部门管理
 */

public class OrganizeStructureDepartmentActivity extends BaseRecyclerActivity<OrganizeStructureDepartmentFragment> {

    @Override
    protected OrganizeStructureDepartmentFragment getFragment() {
        return OrganizeStructureDepartmentFragment.newInstance(getIntent().getIntExtra("data", 0),
                getIntent().getStringExtra("KEY_IS_OUT_COMPANY_ID"));
    }

    @Override
    protected String getToolbarTitle() {
        return "部门管理";
    }

}

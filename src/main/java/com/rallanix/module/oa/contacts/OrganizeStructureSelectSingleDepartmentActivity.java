/*
 * Hosts the single-department picker under a fixed toolbar title, passing the "data" extra,
 * default 0, as the picker's mode.
 */
package com.rallanix.module.oa.contacts;

import com.rallanix.base.BaseRecyclerActivity;

public class OrganizeStructureSelectSingleDepartmentActivity extends BaseRecyclerActivity<OrganizeStructureSelectSingleDepartmentFragment> {

    @Override
    protected OrganizeStructureSelectSingleDepartmentFragment getFragment() {
        return OrganizeStructureSelectSingleDepartmentFragment.newInstance(getIntent().getIntExtra("data",0));
    }

    @Override
    protected String getToolbarTitle() {
        return "组织架构";
    }

}

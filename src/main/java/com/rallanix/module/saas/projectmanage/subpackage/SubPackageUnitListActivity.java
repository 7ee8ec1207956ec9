/*
 * Hosts SubPackageUnitListFragment in the base recycler screen under a fixed toolbar title; the
 * fragment does the loading and returns the chosen row.
 */
package com.rallanix.module.saas.projectmanage.subpackage;

import com.rallanix.base.BaseRecyclerActivity;

public class SubPackageUnitListActivity extends BaseRecyclerActivity<SubPackageUnitListFragment> {

    @Override
    protected SubPackageUnitListFragment getFragment() {
        return new SubPackageUnitListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "分包单位";
    }
}

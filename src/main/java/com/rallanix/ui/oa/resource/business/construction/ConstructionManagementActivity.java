/*
 * Hosts the company list screen, giving the base recycler activity its toolbar title and a new
 * ConstructionManagementFragment to display.
 */
package com.rallanix.ui.oa.resource.business.construction;

import com.rallanix.base.BaseRecyclerActivity;

public class ConstructionManagementActivity extends BaseRecyclerActivity<ConstructionManagementFragment> {

    @Override
    protected String getToolbarTitle() {
        return "政府平台管理";
    }

    @Override
    protected ConstructionManagementFragment getFragment() {
        return new ConstructionManagementFragment();
    }
}

/*
 * Hosts the construction company list as a recycler screen with a new BusinessManagementFragment
 * as its content.
 */
package com.rallanix.ui.oa.resource.business;

import com.rallanix.base.BaseRecyclerActivity;

public class BusinessManagementActivity extends BaseRecyclerActivity<BusinessManagementFragment> {
    @Override
    protected String getToolbarTitle() {
        return "施工企业管理";
    }

    @Override
    protected BusinessManagementFragment getFragment() {
        return new BusinessManagementFragment();
    }
}

/*
 * Hosts StaffInCompanyFragment under the toolbar title "人员申请"; initParams only delegates to the
 * base class.
 */
package com.rallanix.ui.oa.organization;

import android.content.Intent;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 人员申请
 *
 */
public class StaffInCompanyActivity extends BaseRecyclerActivity<StaffInCompanyFragment> {

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
    }

    @Override
    protected StaffInCompanyFragment getFragment() {
        return new StaffInCompanyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "人员申请";
    }
}

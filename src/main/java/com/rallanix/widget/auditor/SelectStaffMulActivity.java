/*
 * Hosts SelectStaffMulFragment inside the shared recycler activity, titles it for contacts, and
 * returns true from hasToolbar so the toolbar is shown.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择多人联系人
 */
public class SelectStaffMulActivity extends BaseRecyclerActivity<SelectStaffMulFragment> {
    @Override
    protected SelectStaffMulFragment getFragment() {
        return new SelectStaffMulFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "联系人";
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }
}

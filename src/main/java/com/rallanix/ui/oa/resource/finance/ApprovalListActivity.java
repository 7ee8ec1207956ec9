/*
 * Hosts ApprovalListFragment in the shared recycler screen, with the approval history title on its
 * toolbar.
 */
package com.rallanix.ui.oa.resource.finance;

import com.rallanix.base.BaseRecyclerActivity;

public class ApprovalListActivity extends BaseRecyclerActivity<ApprovalListFragment> {

    @Override
    protected String getToolbarTitle() {
        return "审批历史";
    }

    @Override
    protected ApprovalListFragment getFragment() {
        return new ApprovalListFragment();
    }
}

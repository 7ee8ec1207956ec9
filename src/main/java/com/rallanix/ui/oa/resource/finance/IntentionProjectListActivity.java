/*
 * Hosts an IntentionProjectListFragment inside the shared recycler activity shell and titles the
 * toolbar 项目审批.
 */
package com.rallanix.ui.oa.resource.finance;

import com.rallanix.base.BaseRecyclerActivity;

public class IntentionProjectListActivity extends BaseRecyclerActivity<IntentionProjectListFragment> {

    @Override
    protected IntentionProjectListFragment getFragment() {
        return new IntentionProjectListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "项目审批";
    }
}

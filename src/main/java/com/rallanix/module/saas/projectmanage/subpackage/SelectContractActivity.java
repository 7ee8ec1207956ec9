/*
 * Hosts SelectContractFragment in the base recycler screen under a fixed toolbar title, so the
 * picker can hand a chosen contract back to its caller.
 */
package com.rallanix.module.saas.projectmanage.subpackage;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectContractActivity extends BaseRecyclerActivity<SelectContractFragment> {
    @Override
    protected SelectContractFragment getFragment() {
        return new SelectContractFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "合同列表";
    }
}

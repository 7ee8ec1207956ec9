/*
 * Hosts LoanContractFragment as its list page under the toolbar title 贷款合同.
 */
package com.rallanix.ui.finance;

import com.rallanix.base.BaseRecyclerActivity;

public class LoanContractActivity extends BaseRecyclerActivity<LoanContractFragment> {

    @Override
    protected LoanContractFragment getFragment() {
        return new LoanContractFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "贷款合同";
    }
}

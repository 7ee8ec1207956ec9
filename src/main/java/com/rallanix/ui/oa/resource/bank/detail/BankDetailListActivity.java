/*
 * Hosts the bank account list as a recycler screen titled for account lookup, with a new
 * BankDetailListFragment as its content.
 */
package com.rallanix.ui.oa.resource.bank.detail;

import com.rallanix.base.BaseRecyclerActivity;

public class BankDetailListActivity extends BaseRecyclerActivity<BankDetailListFragment> {
    @Override
    protected String getToolbarTitle() {
        return "银行账户查询";
    }

    @Override
    protected BankDetailListFragment getFragment() {
        return new BankDetailListFragment();
    }
}

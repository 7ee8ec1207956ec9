/*
 * Hosts BankListFragment in the shared recycler activity shell under the bank-account-management
 * toolbar title.
 */
package com.rallanix.ui.oa.resource.bank;

import com.rallanix.base.BaseRecyclerActivity;

public class BankListActivity extends BaseRecyclerActivity<BankListFragment> {
    @Override
    protected BankListFragment getFragment() {
        return new BankListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "银行账户管理";
    }
}

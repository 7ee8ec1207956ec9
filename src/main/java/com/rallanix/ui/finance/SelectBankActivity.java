/*
 * Hosts SelectBankFragment as its list page under the toolbar title 银行列表.
 */
package com.rallanix.ui.finance;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectBankActivity extends BaseRecyclerActivity<SelectBankFragment> {

    @Override
    protected SelectBankFragment getFragment() {
        return new SelectBankFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "银行列表";
    }
}

/*
 * Hosts the bank picker with a plain fragment instance and no arguments.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectFinancialActivity extends BaseRecyclerActivity<SelectFinancialFragment> {

    @Override
    protected String getToolbarTitle() {
        return "选择银行";
    }

    @Override
    protected SelectFinancialFragment getFragment() {
        return new SelectFinancialFragment();
    }
}

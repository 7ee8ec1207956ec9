/*
 * Hosts FinanceBudgetFragment inside the shared recycler activity shell and titles the screen 财评预算
 * (financial review budget).
 */
package com.rallanix.ui.finance;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 财评预算
 */
public class FinanceBudgetActivity extends BaseRecyclerActivity<FinanceBudgetFragment> {

    @Override
    protected FinanceBudgetFragment getFragment() {
        return new FinanceBudgetFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "财评预算";
    }

}

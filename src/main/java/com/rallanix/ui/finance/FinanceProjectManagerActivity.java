/*
 * Hosts FinanceProjectManagerFragment in the shared recycler activity shell and asks that shell
 * for no toolbar.
 */
package com.rallanix.ui.finance;

import com.rallanix.base.BaseRecyclerActivity;

public class FinanceProjectManagerActivity extends BaseRecyclerActivity<FinanceProjectManagerFragment> {
    @Override
    protected FinanceProjectManagerFragment getFragment() {
        return new FinanceProjectManagerFragment();
    }
    @Override
    protected boolean hasToolbar() {
        return false;
    }

}

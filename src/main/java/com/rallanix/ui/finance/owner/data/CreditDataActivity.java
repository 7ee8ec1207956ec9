/*
 * Hosts a new CreditDataFragment under the credit-data title through BaseRecyclerActivity.
 */
package com.rallanix.ui.finance.owner.data;

import com.rallanix.base.BaseRecyclerActivity;

public class CreditDataActivity extends BaseRecyclerActivity<CreditDataFragment> {

    @Override
    protected CreditDataFragment getFragment() {
        return new CreditDataFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "授信资料";
    }
}

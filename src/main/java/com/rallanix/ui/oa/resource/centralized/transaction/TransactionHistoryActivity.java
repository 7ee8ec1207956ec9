/*
 * Hosts a TransactionHistoryFragment inside the shared recycler-list activity shell and gives it
 * the fixed toolbar title "交易记录".
 */
package com.rallanix.ui.oa.resource.centralized.transaction;

import com.rallanix.base.BaseRecyclerActivity;

public class TransactionHistoryActivity extends BaseRecyclerActivity<TransactionHistoryFragment> {

    @Override
    protected TransactionHistoryFragment getFragment() {
        return new TransactionHistoryFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "交易记录";
    }

}

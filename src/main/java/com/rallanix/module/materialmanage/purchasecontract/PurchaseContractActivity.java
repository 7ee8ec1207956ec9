/*
 * Hosts a PurchaseContractFragment in the shared recycler-list screen under a fixed toolbar title,
 * and leaves loading and display to that fragment.
 */
package com.rallanix.module.materialmanage.purchasecontract;

import com.rallanix.base.BaseRecyclerActivity;

public class PurchaseContractActivity extends BaseRecyclerActivity<PurchaseContractFragment> {
    @Override
    protected PurchaseContractFragment getFragment() {
        return new PurchaseContractFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "采购合同";
    }
}

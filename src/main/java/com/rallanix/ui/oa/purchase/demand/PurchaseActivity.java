/*
 * Hosts a PurchaseFragment in the shared recycler activity shell, under the title 物质采购单 (material
 * purchase orders).
 */
package com.rallanix.ui.oa.purchase.demand;

import com.rallanix.base.BaseRecyclerActivity;

public class PurchaseActivity extends BaseRecyclerActivity<PurchaseFragment>{

    @Override
    protected PurchaseFragment getFragment() {
        return new PurchaseFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物质采购单";
    }
}

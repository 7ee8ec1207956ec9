/*
 * Screen that shows the purchase plan list: the base recycler activity hosts a new
 * PurchasePlanFragment under a fixed toolbar title.
 */
package com.rallanix.ui.oa.purchase.plan;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 采购计划
 */
public class PurchasePlanActivity extends BaseRecyclerActivity<PurchasePlanFragment> {

    @Override
    protected PurchasePlanFragment getFragment() {
        return new PurchasePlanFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物资采购计划";
    }
}

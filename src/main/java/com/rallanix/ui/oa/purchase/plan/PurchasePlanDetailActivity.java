/*
 * Screen for one purchase plan's detail: the base recycler activity hosts a new
 * PurchasePlanDetailFragment and shows a fixed detail toolbar title.
 */
package com.rallanix.ui.oa.purchase.plan;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 采购计划单
 */
public class PurchasePlanDetailActivity extends BaseRecyclerActivity<PurchasePlanDetailFragment> {

    @Override
    protected PurchasePlanDetailFragment getFragment() {
        return new PurchasePlanDetailFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "采购计划单详情";
    }
}

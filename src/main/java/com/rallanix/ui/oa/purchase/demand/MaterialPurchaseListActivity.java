/*
 * Wraps a newly created MaterialPurchaseFragment in a recycler screen titled 物质采购单详情.
 */
package com.rallanix.ui.oa.purchase.demand;

import com.rallanix.base.BaseRecyclerActivity;

public class MaterialPurchaseListActivity extends BaseRecyclerActivity<MaterialPurchaseFragment> {

    @Override
    protected MaterialPurchaseFragment getFragment() {
        return new MaterialPurchaseFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物质采购单详情";
    }
}

/*
 * Hosts a new SelectQuoteSupplierFragment in the base recycler activity under the quote-details
 * toolbar title.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择报价供应商（选择报价和加入购物车）
 *
 */

public class SelectQuotedSupplierActivity extends BaseRecyclerActivity<SelectQuoteSupplierFragment> {


    @Override
    protected SelectQuoteSupplierFragment getFragment() {
        return new SelectQuoteSupplierFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "报价明细";
    }
}

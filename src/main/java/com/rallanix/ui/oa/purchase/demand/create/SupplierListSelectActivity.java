/*
 * Hosts SupplierListSelectFragment under "供应商列表"; both fragments open it for result and handle its
 * 11001 result code.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import com.rallanix.base.BaseRecyclerActivity;

public class SupplierListSelectActivity extends BaseRecyclerActivity<SupplierListSelectFragment> {

    @Override
    protected String getToolbarTitle() {
        return "供应商列表";
    }

    @Override
    protected SupplierListSelectFragment getFragment() {
        return new SupplierListSelectFragment();
    }
}

/*
 * Hosts SupplierListEditFragment under the title "选择供应商" to edit one row's suppliers.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import com.rallanix.base.BaseRecyclerActivity;

public class SupplierListEditActivity extends BaseRecyclerActivity<SupplierListEditFragment> {

    @Override
    protected String getToolbarTitle() {
        return "选择供应商";
    }

    @Override
    protected SupplierListEditFragment getFragment() {
        return new SupplierListEditFragment();
    }
}

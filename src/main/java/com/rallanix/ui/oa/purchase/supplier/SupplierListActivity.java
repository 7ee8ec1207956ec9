/*
 * Hosts SupplierListFragment inside the shared recycler activity shell, giving the screen the
 * supplier-management toolbar title.
 */
package com.rallanix.ui.oa.purchase.supplier;

import com.rallanix.base.BaseRecyclerActivity;

public class SupplierListActivity extends BaseRecyclerActivity<SupplierListFragment> {
    @Override
    protected SupplierListFragment getFragment() {
        return new SupplierListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "供应商管理";
    }
}

/*
 * Shows SupplierManagerFragment inside the base recycler activity and sets the toolbar to the
 * supplier management title.
 */
package com.rallanix.ui.oa.resource.centralized;

import com.rallanix.base.BaseRecyclerActivity;

public class SupplierManagerActivity extends BaseRecyclerActivity<SupplierManagerFragment> {
    @Override
    protected SupplierManagerFragment getFragment() {
        return new SupplierManagerFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "供应商管理";
    }
}

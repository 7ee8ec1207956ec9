/*
 * Hosts AllSupplierListSelectFragment in the shared recycler activity shell, under the title
 * 平台供应商列表 (platform supplier list).
 */
package com.rallanix.ui.oa.purchase.demand.create;

import com.rallanix.base.BaseRecyclerActivity;

public class AllSupplierListSelectActivity extends BaseRecyclerActivity<AllSupplierListSelectFragment>{

    @Override
    protected AllSupplierListSelectFragment getFragment() {
        return new AllSupplierListSelectFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "平台供应商列表";
    }
}

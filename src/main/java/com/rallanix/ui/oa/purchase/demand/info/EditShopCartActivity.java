/*
 * Hosts EditShopCartFragment in the shared recycler activity screen and supplies its toolbar title
 * for editing the purchase cart.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import com.rallanix.base.BaseRecyclerActivity;

public class EditShopCartActivity extends BaseRecyclerActivity<EditShopCartFragment> {
    @Override
    protected EditShopCartFragment getFragment() {
        return new EditShopCartFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "编辑购物车";
    }

}

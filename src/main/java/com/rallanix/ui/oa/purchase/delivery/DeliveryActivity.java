/*
 * Hosts the delivery-management list screen, giving the toolbar its title and a new
 * DeliveryFragment as its content.
 */
package com.rallanix.ui.oa.purchase.delivery;

import com.rallanix.base.BaseRecyclerActivity;

/**
 *
 * @Description: 发货管理
 */
public class DeliveryActivity extends BaseRecyclerActivity<DeliveryFragment> {

	@Override
    protected String getToolbarTitle() {
        return "发货管理";
    }

	@Override
	protected DeliveryFragment getFragment() {
		return new DeliveryFragment();
	}
}

/*
 * Hosts the delivery-list screen for one delivery order, giving the toolbar its title and a new
 * DeliveryDetailFragment as its content.
 */
package com.rallanix.ui.oa.purchase.delivery;

import com.rallanix.base.BaseRecyclerActivity;

public class DeliveryDetailActivity extends BaseRecyclerActivity<DeliveryDetailFragment> {
	@Override
	protected DeliveryDetailFragment getFragment() {
		return new DeliveryDetailFragment();
	}

	@Override
	protected String getToolbarTitle() {
		return "发货清单";
	}
}

/*
 * Hosts the purchase-contract list screen, giving the toolbar its title and a new ContractFragment
 * as the screen's content.
 */
package com.rallanix.ui.oa.purchase.contract;

import com.rallanix.base.BaseRecyclerActivity;

/**
 *
 * @Description: 采购合同
 */
public class ContractActivity extends BaseRecyclerActivity<ContractFragment> {

	@Override
    protected String getToolbarTitle() {
        return "采购合同";
    }

	@Override
	protected ContractFragment getFragment() {
		return new ContractFragment();
	}
}

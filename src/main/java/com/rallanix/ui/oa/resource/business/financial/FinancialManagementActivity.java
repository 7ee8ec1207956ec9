/*
 * Hosts FinancialManagementFragment under the bank list title.
 */
package com.rallanix.ui.oa.resource.business.financial;

import com.rallanix.base.BaseRecyclerActivity;

public class FinancialManagementActivity extends BaseRecyclerActivity<FinancialManagementFragment> {

    @Override
    protected String getToolbarTitle() {
        return "银行列表";
    }

    @Override
    protected FinancialManagementFragment getFragment() {
        return new FinancialManagementFragment();
    }
}

/*
 * Hosts a RepaymentManagerFragment, created with newInstance(false), in a recycler screen titled
 * 还款管理 (repayment management).
 */
package com.rallanix.ui.finance.work.repayment;

import com.rallanix.base.BaseRecyclerActivity;

public class RepaymentManagerActivity extends BaseRecyclerActivity<RepaymentManagerFragment> {
    @Override
    protected RepaymentManagerFragment getFragment() {
        return RepaymentManagerFragment.newInstance(false);
    }
    @Override
    protected String getToolbarTitle() {
        return "还款管理";
    }
}

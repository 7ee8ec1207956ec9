/*
 * Screen titled for repayment queries that hosts a RepaymentSearchFragment created with
 * isRepayment true, so the region filter is on.
 */
package com.rallanix.ui.finance.work.repayment;

import com.rallanix.base.BaseRecyclerActivity;

public class RepaymentSearchActivity extends BaseRecyclerActivity<RepaymentSearchFragment> {

    @Override
    protected String getToolbarTitle() {
        return "还款查询";
    }

    @Override
    protected RepaymentSearchFragment getFragment() {
        return RepaymentSearchFragment.newInstance(true);
    }

}

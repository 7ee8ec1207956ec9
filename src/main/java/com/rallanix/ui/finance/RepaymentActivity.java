/*
 * Hosts RepaymentFragment as its list page under the toolbar title 还款查询.
 */
package com.rallanix.ui.finance;

import com.rallanix.base.BaseRecyclerActivity;

public class RepaymentActivity extends BaseRecyclerActivity<RepaymentFragment> {

    @Override
    protected RepaymentFragment getFragment() {
        return new RepaymentFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "还款查询";
    }
}

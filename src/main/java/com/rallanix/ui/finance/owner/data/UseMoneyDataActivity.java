/*
 * Hosts a new UseMoneyDataFragment under the spend-data title through BaseRecyclerActivity.
 */
package com.rallanix.ui.finance.owner.data;

import com.rallanix.base.BaseRecyclerActivity;

public class UseMoneyDataActivity extends BaseRecyclerActivity<UseMoneyDataFragment> {

    @Override
    protected UseMoneyDataFragment getFragment() {
        return new UseMoneyDataFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "用款资料";
    }
}

/*
 * Shows CreateUseMoneyDataListFragment under the list title, creating a new fragment each time
 * getFragment is called.
 */
package com.rallanix.ui.finance.work.money;

import com.rallanix.base.BaseRecyclerActivity;

public class CreateUseMoneyDataListActivity extends BaseRecyclerActivity<CreateUseMoneyDataListFragment> {
    @Override
    protected String getToolbarTitle() {
        return "用款资料列表";
    }

    @Override
    protected CreateUseMoneyDataListFragment getFragment() {
        return new CreateUseMoneyDataListFragment();
    }
}

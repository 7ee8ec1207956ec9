/*
 * Hosts a SelectUseMoneyFragment, created fresh by getFragment, as the list page of a recycler
 * screen under the title below.
 */
package com.rallanix.ui.finance.work.money;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择授信记录
 */

public class SelectUseMoneyActivity extends BaseRecyclerActivity<SelectUseMoneyFragment> {
    @Override
    protected SelectUseMoneyFragment getFragment() {
        return new SelectUseMoneyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择授信记录";
    }
}

/*
 * Hosts CreateCreditDataListFragment under a fixed toolbar title; all list, attachment and submit
 * logic lives in the fragment.
 */
package com.rallanix.ui.finance.work.credit;

import com.rallanix.base.BaseRecyclerActivity;

public class CreateCreditDataListActivity extends BaseRecyclerActivity<CreateCreditDataListFragment> {

    @Override
    protected String getToolbarTitle() {
        return "授信资料列表";
    }

    @Override
    protected CreateCreditDataListFragment getFragment() {
        return new CreateCreditDataListFragment();
    }
}

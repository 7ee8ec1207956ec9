/*
 * Hosts FinanceProjectListFragment in the shared recycler screen, with the financing project query
 * title on its toolbar.
 */
package com.rallanix.ui.oa.resource.finance;

import com.rallanix.base.BaseRecyclerActivity;

public class FinanceProjectListActivity extends BaseRecyclerActivity<FinanceProjectListFragment> {
    @Override
    protected String getToolbarTitle() {
        return "融资项目查询";
    }

    @Override
    protected FinanceProjectListFragment getFragment() {
        return new FinanceProjectListFragment();
    }
}

/*
 * Hosts FinanceProjectListFragment in the shared recycler activity shell under the toolbar title
 * 项目查询 (project search).
 */
package com.rallanix.ui.finance;

import com.rallanix.base.BaseRecyclerActivity;

public class FinanceProjectListActivity extends BaseRecyclerActivity<FinanceProjectListFragment> {


    @Override
    protected FinanceProjectListFragment getFragment() {
        return new FinanceProjectListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "项目查询";
    }
}

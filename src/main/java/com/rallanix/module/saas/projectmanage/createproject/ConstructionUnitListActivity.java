/*
 * Hosts a picker list screen: the fragment is built from the intent's "data" string extra, and the
 * toolbar gets a fixed title.
 */
package com.rallanix.module.saas.projectmanage.createproject;

import com.rallanix.base.BaseRecyclerActivity;

public class ConstructionUnitListActivity extends BaseRecyclerActivity<ConstructionUnitListFragment> {
    @Override
    protected ConstructionUnitListFragment getFragment() {
        return ConstructionUnitListFragment.newInstance(getIntent().getStringExtra("data"));
    }

    @Override
    protected String getToolbarTitle() {
        return "业主单位";
    }
}

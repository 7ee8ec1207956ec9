/*
 * Hosts the owner-unit picker list, passing the launching intent's "data" string to the fragment
 * as its address.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectConstructionUnitBusinessActivity extends
        BaseRecyclerActivity<SelectConstructionUnitBusinessFragment> {

    @Override
    protected String getToolbarTitle() {
        return "选择业主单位";
    }

    @Override
    protected SelectConstructionUnitBusinessFragment getFragment() {
        return SelectConstructionUnitBusinessFragment.newInstance(getIntent().getStringExtra("data"));
    }
}

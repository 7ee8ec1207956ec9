/*
 * Hosts SelectProjectConstructionUnitFragment as a unit picker under a "select unit" toolbar
 * title.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择建设 单位
 */

public class SelectProjectConstructionUnitActivity extends BaseRecyclerActivity<SelectProjectConstructionUnitFragment> {

    @Override
    protected SelectProjectConstructionUnitFragment getFragment() {
        return new SelectProjectConstructionUnitFragment();
    }
    @Override
    protected String getToolbarTitle() {
        return "选择单位";
    }
}

/*
 * Hosts SelectQualificationsFragment inside the shared recycler activity and sets the toolbar
 * title for choosing a qualification.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择资质
 */
public class SelectQualificationsActivity extends BaseRecyclerActivity<SelectQualificationsFragment> {
    @Override
    protected SelectQualificationsFragment getFragment() {
        return new SelectQualificationsFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择资质";
    }
}

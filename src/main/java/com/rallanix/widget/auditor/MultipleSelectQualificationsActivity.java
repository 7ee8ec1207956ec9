/*
 * Hosts a MultipleSelectQualificationsFragment in the shared recycler-list activity shell, with
 * the toolbar title "选择资质".
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class MultipleSelectQualificationsActivity extends BaseRecyclerActivity<MultipleSelectQualificationsFragment> {

    @Override
    protected MultipleSelectQualificationsFragment getFragment() {
        return new MultipleSelectQualificationsFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择资质";
    }
}

package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择项目
 */
public class SelectQualityProjectActivity extends BaseRecyclerActivity<SelectQualityProjectFragment> {
    /**
     * Supplies the fragment that lists the user's projects and returns the one picked.
     */
    @Override
    protected SelectQualityProjectFragment getFragment() {
        return new SelectQualityProjectFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择项目";
    }
}

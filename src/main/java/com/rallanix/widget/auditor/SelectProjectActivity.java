/*
 * Hosts SelectProjectFragment under a "select project" toolbar title.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择项目
 */

public class SelectProjectActivity extends BaseRecyclerActivity<SelectProjectFragment> {

    @Override
    protected SelectProjectFragment getFragment() {
        return new SelectProjectFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择项目";
    }
}

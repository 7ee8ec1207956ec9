/*
 * Hosts a SelectProjectTransHistoryFragment in the shared recycler-list activity shell, with the
 * toolbar title "选择项目".
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectProjectTransHistoryActivity extends BaseRecyclerActivity<SelectProjectTransHistoryFragment> {

    @Override
    protected SelectProjectTransHistoryFragment getFragment() {
        return new SelectProjectTransHistoryFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择项目";
    }
}

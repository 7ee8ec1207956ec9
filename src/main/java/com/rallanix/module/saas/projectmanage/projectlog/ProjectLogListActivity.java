/*
 * Hosts ProjectLogListFragment in the shared recycler screen, with the log list title in the
 * toolbar.
 */
package com.rallanix.module.saas.projectmanage.projectlog;

import com.rallanix.base.BaseRecyclerActivity;

public class ProjectLogListActivity extends BaseRecyclerActivity<ProjectLogListFragment> {

    @Override
    protected String getToolbarTitle() {
        return "施工日志";
    }

    @Override
    protected ProjectLogListFragment getFragment() {
        return new ProjectLogListFragment();
    }
}

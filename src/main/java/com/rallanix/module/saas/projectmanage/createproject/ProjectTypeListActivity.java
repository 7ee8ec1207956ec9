/*
 * Hosts the project type picker: a ProjectTypeListFragment under a fixed toolbar title, with no
 * intent data passed on.
 */
package com.rallanix.module.saas.projectmanage.createproject;

import com.rallanix.base.BaseRecyclerActivity;

public class ProjectTypeListActivity extends BaseRecyclerActivity<ProjectTypeListFragment> {
    @Override
    protected ProjectTypeListFragment getFragment() {
        return new ProjectTypeListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "项目类型";
    }
}

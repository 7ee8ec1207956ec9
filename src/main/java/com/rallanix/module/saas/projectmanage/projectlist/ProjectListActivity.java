/*
 * Hosts a ProjectListFragment in the base recycler activity, with the toolbar title "项目管理".
 */
package com.rallanix.module.saas.projectmanage.projectlist;

import com.rallanix.base.BaseRecyclerActivity;

public class ProjectListActivity extends BaseRecyclerActivity<ProjectListFragment>  {

    @Override
    protected String getToolbarTitle() {
        return "项目管理";
    }


    @Override
    protected ProjectListFragment getFragment() {
        return new ProjectListFragment();
    }
}

/*
 * Hosts an OwnerListFragment in the base recycler activity, with the toolbar title "项目管理".
 */
package com.rallanix.module.saas.projectmanage.projectlist;

import com.rallanix.base.BaseRecyclerActivity;

public class OwnerProjectListActivity extends BaseRecyclerActivity<OwnerListFragment>  {

    @Override
    protected String getToolbarTitle() {
        return "项目管理";
    }


    @Override
    protected OwnerListFragment getFragment() {
        return new OwnerListFragment();
    }
}

package com.rallanix.module.saas.projectmanage.role;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts a fresh RoleListFragment with no arguments.
 */
public class RoleListActivity extends BaseRecyclerActivity<RoleListFragment> {
    @Override
    protected String getToolbarTitle() {
        return "角色管理";
    }

    @Override
    protected RoleListFragment getFragment() {
        return new RoleListFragment();
    }
}

/*
 * Hosts RoleMenuListFragment under the role-menu toolbar title; the fragment reads role_id from
 * this activity's intent.
 */
package com.rallanix.module.saas.projectmanage.role;

import com.rallanix.base.BaseRecyclerActivity;

public class RoleMenuListActivity extends BaseRecyclerActivity<RoleMenuListFragment> {


    @Override
    protected String getToolbarTitle() {
        return "角色菜单";
    }

    @Override
    protected RoleMenuListFragment getFragment() {
        return new RoleMenuListFragment();
    }
}

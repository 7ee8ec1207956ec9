package com.rallanix.ui.oa.organization;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts SelectRoleFragment under the toolbar title "角色".
 */
public class SelectRoleActivity extends BaseRecyclerActivity<SelectRoleFragment> {


    @Override
    protected SelectRoleFragment getFragment() {
        return new SelectRoleFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "角色";
    }
}

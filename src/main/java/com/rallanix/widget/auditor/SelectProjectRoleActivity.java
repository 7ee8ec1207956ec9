/*
 * Hosts SelectProjectRoleFragment inside the shared recycler activity and sets the toolbar title
 * for choosing a project role.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectProjectRoleActivity extends BaseRecyclerActivity<SelectProjectRoleFragment> {
    @Override
    protected SelectProjectRoleFragment getFragment() {
        return new SelectProjectRoleFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择项目角色";
    }
}

/*
 * Hosts ProjectCompanyFragment in the shared recycler activity under a fixed toolbar title.
 */
package com.rallanix.ui.oa.resource.market;

import com.rallanix.base.BaseRecyclerActivity;

public class ProjectCompanyActivity extends BaseRecyclerActivity<ProjectCompanyFragment> {
    @Override
    protected ProjectCompanyFragment getFragment() {
        return new ProjectCompanyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "公司跟进的项目";
    }
}

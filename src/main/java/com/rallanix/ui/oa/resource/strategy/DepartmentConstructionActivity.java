/*
 * Screen listing department-scope government-platform follow-ups: it hosts a
 * FollowConstructionFragment built with type 2 under a fixed toolbar title.
 */
package com.rallanix.ui.oa.resource.strategy;

import com.rallanix.base.BaseRecyclerActivity;

public class DepartmentConstructionActivity extends BaseRecyclerActivity<FollowConstructionFragment> {

    @Override
    protected String getToolbarTitle() {
        return "部门跟进政府平台";
    }

    @Override
    protected FollowConstructionFragment getFragment() {
        return FollowConstructionFragment.newInstance(2);
    }

}

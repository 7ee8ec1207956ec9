/*
 * Screen that hosts a new ProjectFollowFragment as its list and sets the toolbar title to the
 * followed-projects label.
 */
package com.rallanix.ui.oa.resource.market;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 我跟进的项目
 */
public class ProjectFollowActivity extends BaseRecyclerActivity<ProjectFollowFragment> {

    @Override
    protected ProjectFollowFragment getFragment() {
        return new ProjectFollowFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "我跟进的项目";
    }
}

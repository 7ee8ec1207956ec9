/*
 * Screen listing the current user's own government-platform follow-ups: it hosts a
 * FollowConstructionFragment built with type 1 under a fixed toolbar title.
 */
package com.rallanix.ui.oa.resource.strategy;

import com.rallanix.base.BaseRecyclerActivity;

public class FollowConstructionActivity extends BaseRecyclerActivity<FollowConstructionFragment> {

    @Override
    protected String getToolbarTitle() {
        return "我跟进的政府平台";
    }

    @Override
    protected FollowConstructionFragment getFragment() {
        return FollowConstructionFragment.newInstance(1);
    }

}

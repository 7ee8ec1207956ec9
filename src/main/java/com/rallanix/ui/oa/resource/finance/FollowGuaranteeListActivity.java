/*
 * Hosts FollowGuaranteeListFragment under the title for guarantee companies the user follows,
 * returning a new fragment on each getFragment call.
 */
package com.rallanix.ui.oa.resource.finance;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * @effect:商务-担保公司/我跟进的列表
 */

public class FollowGuaranteeListActivity extends BaseRecyclerActivity<FollowGuaranteeListFragment>{
    @Override
    protected String getToolbarTitle() {
        return "我跟进的担保公司";
    }

    @Override
    protected FollowGuaranteeListFragment getFragment() {
        return new FollowGuaranteeListFragment();
    }
}

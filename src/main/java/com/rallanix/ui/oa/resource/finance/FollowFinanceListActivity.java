/*
 * Hosts FollowFinanceListFragment under the toolbar title for banks the user follows; getFragment
 * returns a new instance on each call.
 */
package com.rallanix.ui.oa.resource.finance;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * @effect:金融机构/我跟进的列表/activity
 */

public class FollowFinanceListActivity extends BaseRecyclerActivity<FollowFinanceListFragment>{
    @Override
    protected String getToolbarTitle() {
        return "我跟进的银行";
    }

    @Override
    protected FollowFinanceListFragment getFragment() {
        return new FollowFinanceListFragment();
    }
}

/*
 * Opens the pre-loan review list by hosting a new BeforeReviewListFragment under its own toolbar
 * title.
 */
package com.rallanix.ui.finance.owner;

import com.rallanix.base.BaseRecyclerActivity;

public class BeforeReviewListActivity extends BaseRecyclerActivity<BeforeReviewListFragment> {
    @Override
    protected BeforeReviewListFragment getFragment() {
        return new BeforeReviewListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "贷前审查";
    }
}

/*
 * Hosts PostListFragment in the shared recycler activity and supplies its toolbar title.
 */
package com.rallanix.ui.oa.post;

import com.rallanix.base.BaseRecyclerActivity;

public class PostListActivity extends BaseRecyclerActivity<PostListFragment> {
    @Override
    protected String getToolbarTitle() {
        return "岗位管理";
    }

    @Override
    protected PostListFragment getFragment() {
        return new PostListFragment();
    }
}

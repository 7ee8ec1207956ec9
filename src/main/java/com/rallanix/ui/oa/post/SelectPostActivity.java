/*
 * Hosts SelectPostFragment in the shared recycler activity with its own toolbar title. The
 * fragment sets this activity's result and finishes it.
 */
package com.rallanix.ui.oa.post;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择岗位
 */
public class SelectPostActivity extends BaseRecyclerActivity<SelectPostFragment> {

    @Override
    protected String getToolbarTitle() {
        return "岗位列表";
    }

    @Override
    protected SelectPostFragment getFragment() {
        return new SelectPostFragment();
    }
}

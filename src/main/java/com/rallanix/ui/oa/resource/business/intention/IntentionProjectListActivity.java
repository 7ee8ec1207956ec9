/*
 * Hosts one IntentionProjectListFragment in the shared recycler activity shell, under the
 * intention-project list title.
 */
package com.rallanix.ui.oa.resource.business.intention;

import com.rallanix.base.BaseRecyclerActivity;

public class IntentionProjectListActivity extends BaseRecyclerActivity<IntentionProjectListFragment> {

    @Override
    protected IntentionProjectListFragment getFragment() {
        return new IntentionProjectListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "意向项目列表";
    }
}

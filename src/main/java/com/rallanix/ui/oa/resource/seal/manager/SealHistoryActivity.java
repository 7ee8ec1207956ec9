/*
 * Hosts SealHistoryFragment and titles the screen with the seal_name extra followed by "的使用记录"
 * (usage records).
 */
package com.rallanix.ui.oa.resource.seal.manager;

import com.rallanix.base.BaseRecyclerActivity;

public class SealHistoryActivity extends BaseRecyclerActivity<SealHistoryFragment> {

    @Override
    protected String getToolbarTitle() {
        return getIntent().getExtras().getString("seal_name", "") + "的使用记录";
    }

    @Override
    protected SealHistoryFragment getFragment() {
        return new SealHistoryFragment();
    }
}

/*
 * Hosts SealManagerFragment under the toolbar title 印章管理 (seal management).
 */
package com.rallanix.ui.oa.resource.seal.manager;

import com.rallanix.base.BaseRecyclerActivity;

public class SealManagerActivity extends BaseRecyclerActivity<SealManagerFragment> {

    @Override
    protected SealManagerFragment getFragment() {
        return new SealManagerFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "印章管理";
    }
}

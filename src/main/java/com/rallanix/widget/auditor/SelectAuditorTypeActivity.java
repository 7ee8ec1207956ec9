/*
 * Hosts SelectAuditorTypeFragment in the base recycler activity under a fixed toolbar title.
 * getFragment builds a new fragment on every call.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 审批流程页面
 */

public class SelectAuditorTypeActivity extends BaseRecyclerActivity<SelectAuditorTypeFragment> {
    @Override
    protected String getToolbarTitle() {
        return "选择审批流程";
    }

    @Override
    protected SelectAuditorTypeFragment getFragment() {
        return new SelectAuditorTypeFragment();
    }
}

/*
 * Hosts SelectBusinessCompanyFragment in the shared recycler activity under the toolbar title 选择企业
 * (select company).
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择企业
 * <p>
 */

public class SelectBusinessCompanyActivity extends BaseRecyclerActivity<SelectBusinessCompanyFragment> {
    @Override
    protected SelectBusinessCompanyFragment getFragment() {
        return new SelectBusinessCompanyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择企业";
    }
}

package com.rallanix.module.main;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts JumpCompanyFragment, which lists the companies of the "data" extra after login.
 */
public class JumpCompanyActivity extends BaseRecyclerActivity<JumpCompanyFragment> {

    @Override
    protected JumpCompanyFragment getFragment() {
        return new JumpCompanyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择公司";
    }
}

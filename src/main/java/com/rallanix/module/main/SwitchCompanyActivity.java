package com.rallanix.module.main;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts SwitchCompanyFragment, where the user changes the current company.
 */
public class SwitchCompanyActivity extends BaseRecyclerActivity<SwitchCompanyFragment> {

    @Override
    protected SwitchCompanyFragment getFragment() {
        return new SwitchCompanyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "切换公司";
    }
}

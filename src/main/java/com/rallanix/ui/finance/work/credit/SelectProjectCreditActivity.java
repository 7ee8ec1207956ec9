/*
 * Hosts a single SelectProjectCreditFragment, used to choose the project to apply credit for.
 */
package com.rallanix.ui.finance.work.credit;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectProjectCreditActivity extends BaseRecyclerActivity<SelectProjectCreditFragment> {

    @Override
    protected SelectProjectCreditFragment getFragment() {
        return new SelectProjectCreditFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择授信项目";
    }
}

/*
 * Hosts the guarantee-company picker, built through SelectGuaranteeCompanyFragment.newInstance,
 * under the title 选择担保公司.
 */
package com.rallanix.ui.finance;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择担保公司
 */
public class SelectGuaranteeCompanyActivity extends BaseRecyclerActivity<SelectGuaranteeCompanyFragment> {

    @Override
    protected SelectGuaranteeCompanyFragment getFragment() {
        return SelectGuaranteeCompanyFragment.newInstance();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择担保公司";
    }
}

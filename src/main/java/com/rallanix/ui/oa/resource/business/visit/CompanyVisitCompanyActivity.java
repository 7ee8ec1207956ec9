/*
 * Hosts a list screen whose VisitCompanyFragment is built with argument 3, titled for construction
 * companies visited by the company.
 */
package com.rallanix.ui.oa.resource.business.visit;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 企业的“公司拜访”——拜访的公司
 */
public class CompanyVisitCompanyActivity extends BaseRecyclerActivity<VisitCompanyFragment> {
    @Override
    protected VisitCompanyFragment getFragment() {
        return VisitCompanyFragment.newInstance(3);
    }

    @Override
    protected String getToolbarTitle() {
        return "公司拜访的施工企业";
    }

}

package com.rallanix.ui.oa.resource.business.visit;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 企业的“我拜访企业”
 */
public class MyVisitCompanyActivity extends BaseRecyclerActivity<VisitCompanyFragment> {
    @Override
    protected VisitCompanyFragment getFragment() {
        // Same fragment as the company and department lists; only argument 1 and the title differ.
        return VisitCompanyFragment.newInstance(1);
    }

    @Override
    protected String getToolbarTitle() {
        return "我拜访的施工企业";
    }
}

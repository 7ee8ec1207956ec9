/*
 * Hosts a list screen whose VisitCompanyFragment is built with argument 2, titled for construction
 * companies visited by the department.
 */
package com.rallanix.ui.oa.resource.business.visit;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 企业的“部门拜访企业”
 */
public class DepartVisitCompanyActivity  extends BaseRecyclerActivity<VisitCompanyFragment> {
    @Override
    protected VisitCompanyFragment getFragment() {
        return VisitCompanyFragment.newInstance(2);
    }

    @Override
    protected String getToolbarTitle() {
        return "部门拜访的施工企业";
    }
}

/*
 * Department visit summary: creates MyVisitSummaryFragment with is_dept "1", while the personal
 * screen passes "0".
 */
package com.rallanix.ui.oa.resource.business.summary;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 部门拜访记录汇总
 */
public class DepartmentVisitSummaryActivity extends BaseRecyclerActivity<MyVisitSummaryFragment> {

    @Override
    protected String getToolbarTitle() {
        return "部门拜访记录汇总";
    }

    @Override
    protected MyVisitSummaryFragment getFragment() {
        return MyVisitSummaryFragment.newInstance("1");
    }
}

/*
 * Personal visit summary: builds MyVisitSummaryFragment with is_dept "0", while the department
 * screen passes "1".
 */
package com.rallanix.ui.oa.resource.business.summary;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 我的拜访汇总
 */
public class MyVisitSummaryActivity extends BaseRecyclerActivity<MyVisitSummaryFragment> {

    @Override
    protected String getToolbarTitle() {
        return "个人拜访记录汇总";
    }

    @Override
    protected MyVisitSummaryFragment getFragment() {
        return MyVisitSummaryFragment.newInstance("0");
    }
}

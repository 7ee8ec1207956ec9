/*
 * Department-wide contact summary: passes is_dept "1" to MyRelationshipSummaryFragment, which
 * hides its add button for any value other than "0".
 */
package com.rallanix.ui.oa.resource.business.summary;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 部门客户关系汇总
 */
public class DepartmentRelationshipSummaryActivity extends BaseRecyclerActivity<MyRelationshipSummaryFragment> {

    @Override
    protected String getToolbarTitle() {
        return "部门客户关系汇总";
    }

    @Override
    protected MyRelationshipSummaryFragment getFragment() {
        return MyRelationshipSummaryFragment.newInstance("1");
    }
}

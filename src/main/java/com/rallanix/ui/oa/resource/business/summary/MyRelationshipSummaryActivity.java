/*
 * Personal contact summary: passes is_dept "0", the only value for which
 * MyRelationshipSummaryFragment keeps its add button visible.
 */
package com.rallanix.ui.oa.resource.business.summary;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 我的客户关系汇总
 */
public class MyRelationshipSummaryActivity extends BaseRecyclerActivity<MyRelationshipSummaryFragment> {

    @Override
    protected String getToolbarTitle() {
        return "个人客户关系汇总";
    }

    @Override
    protected MyRelationshipSummaryFragment getFragment() {
        return MyRelationshipSummaryFragment.newInstance("0");
    }
}

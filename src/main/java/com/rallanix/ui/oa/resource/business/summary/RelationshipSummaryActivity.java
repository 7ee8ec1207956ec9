/*
 * Hosts RelationshipSummaryFragment under the relationship-summary toolbar title, creating a new
 * fragment on every getFragment call.
 */
package com.rallanix.ui.oa.resource.business.summary;

import com.rallanix.base.BaseRecyclerActivity;

public class RelationshipSummaryActivity extends BaseRecyclerActivity<RelationshipSummaryFragment> {

    @Override
    protected String getToolbarTitle() {
        return "客户关系汇总";
    }

    @Override
    protected RelationshipSummaryFragment getFragment() {
        return new RelationshipSummaryFragment();
    }
}

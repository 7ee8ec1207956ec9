/*
 * Hosts VisitSummaryFragment under the visit-record summary title, returning a new fragment from
 * every getFragment call.
 */
package com.rallanix.ui.oa.resource.business.summary;

import com.rallanix.base.BaseRecyclerActivity;

public class VisitSummaryActivity extends BaseRecyclerActivity<VisitSummaryFragment> {

    @Override
    protected String getToolbarTitle() {
        return "拜访记录汇总";
    }

    @Override
    protected VisitSummaryFragment getFragment() {
        return new VisitSummaryFragment();
    }
}

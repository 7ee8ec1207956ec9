/*
 * Hosts DemandDetailFragment inside the shared recycler activity under the title "物资需求单详情".
 */
package com.rallanix.ui.oa.purchase.demand;

import com.rallanix.base.BaseRecyclerActivity;

public class DemandDetailActivity extends BaseRecyclerActivity<DemandDetailFragment> {


    @Override
    protected DemandDetailFragment getFragment() {
        return new DemandDetailFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物资需求单详情";
    }
}

/*
 * Hosts ServiceChargeDetailFragment for the id passed in the "pid" extra.
 */
package com.rallanix.ui.finance.work.repayment;

import android.content.Intent;

import com.rallanix.base.BaseRecyclerActivity;

public class ServiceChargeDetailActivity extends BaseRecyclerActivity<ServiceChargeDetailFragment> {

    @Override
    protected ServiceChargeDetailFragment getFragment() {
        // Uses the id set in initParams, so initParams must run first; otherwise the fragment gets
        // null.
        return ServiceChargeDetailFragment.newInstance(service_detail_id);
    }

    private String service_detail_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        service_detail_id = getIntent().getStringExtra("pid");
    }

    @Override
    protected String getToolbarTitle() {
        return "日融资服务费明细";
    }
}

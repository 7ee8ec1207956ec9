/*
 * Hosts SelectCarApplyFragment in the shared recycler activity under the toolbar title 选择车辆申请单
 * (select vehicle application).
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectCarApplyActivity extends BaseRecyclerActivity<SelectCarApplyFragment> {
    @Override
    protected SelectCarApplyFragment getFragment() {
        return new SelectCarApplyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择车辆申请单";
    }
}

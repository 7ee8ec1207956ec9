/*
 * Hosts SelectCarFragment in the shared recycler activity under the toolbar title 选择车辆 (select
 * vehicle).
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择车辆
 * <p>
 */

public class SelectCarActivity extends BaseRecyclerActivity<SelectCarFragment> {
    @Override
    protected SelectCarFragment getFragment() {
        return new SelectCarFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择车辆";
    }
}

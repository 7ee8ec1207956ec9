/*
 * Hosts SelectCarUseFragment in the shared recycler activity under the toolbar title 选择用车记录
 * (select vehicle-use record).
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择用车记录
 * <p>
 */

public class SelectCarUseActivity extends BaseRecyclerActivity<SelectCarUseFragment> {
    @Override
    protected SelectCarUseFragment getFragment() {
        return new SelectCarUseFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择用车记录";
    }
}

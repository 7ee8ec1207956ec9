/*
 * Shows stock-out records in a single fragment built by PutRrecordFragment.newInstance, under the
 * title 出库记录.
 */
package com.rallanix.ui.oa.property.put;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts the stock-out record list.
 */
public class PutRrecordActivity extends BaseRecyclerActivity<PutRrecordFragment> {

    @Override
    protected PutRrecordFragment getFragment() {
        return PutRrecordFragment.newInstance();
    }

    @Override
    protected String getToolbarTitle() {
        return "出库记录";
    }
}

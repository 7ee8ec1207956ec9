/*
 * Shows stock-in records in a single fragment built by InRrecordFragment.newInstance, under the
 * title 入库记录.
 */
package com.rallanix.ui.oa.property.in;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts the stock-in record list.
 */
public class InRrecordActivity extends BaseRecyclerActivity<InRrecordFragment> {

    @Override
    protected InRrecordFragment getFragment() {
        return InRrecordFragment.newInstance();
    }

    @Override
    protected String getToolbarTitle() {
        return "入库记录";
    }
}

/*
 * Hosts CarRecordFragment inside the shared recycler activity shell and gives the screen a fixed
 * toolbar title.
 */
package com.rallanix.ui.oa.car.record;

import com.rallanix.base.BaseRecyclerActivity;

public class CarRecordActivity extends BaseRecyclerActivity<CarRecordFragment> {

    @Override
    protected CarRecordFragment getFragment() {
        return new CarRecordFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "用车记录";
    }
}

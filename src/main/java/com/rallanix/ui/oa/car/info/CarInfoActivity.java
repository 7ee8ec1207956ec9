/*
 * Hosts a CarInfoFragment inside the shared recycler screen and sets the toolbar title to “车辆信息”.
 */
package com.rallanix.ui.oa.car.info;

import com.rallanix.base.BaseRecyclerActivity;

public class CarInfoActivity extends BaseRecyclerActivity<CarInfoFragment> {


    @Override
    protected CarInfoFragment getFragment() {
        return new CarInfoFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "车辆信息";
    }
}

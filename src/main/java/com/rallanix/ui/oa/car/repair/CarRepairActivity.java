/*
 * Hosts CarRepairFragment inside the shared recycler activity shell and gives the vehicle list a
 * fixed toolbar title.
 */
package com.rallanix.ui.oa.car.repair;

import com.rallanix.base.BaseRecyclerActivity;

public class CarRepairActivity extends BaseRecyclerActivity<CarRepairFragment> {

    @Override
    protected CarRepairFragment getFragment() {
        return new CarRepairFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "车辆维保";
    }
}

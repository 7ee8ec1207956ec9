/*
 * Screen for the user's own vehicles: it sets the toolbar title and hosts a CarMyInfoFragment.
 */
package com.rallanix.ui.oa.car.my;

import com.rallanix.base.BaseRecyclerActivity;

public class CarMyInfoActivity extends BaseRecyclerActivity<CarMyInfoFragment> {

    @Override
    protected String getToolbarTitle() {
        return "我的车辆";
    }


    @Override
    protected CarMyInfoFragment getFragment() {
        return new CarMyInfoFragment();
    }

}

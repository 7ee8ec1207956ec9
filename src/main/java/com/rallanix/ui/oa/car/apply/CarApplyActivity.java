/*
 * Hosts a CarApplyFragment in the shared recycler activity base class and gives the screen its
 * toolbar title.
 */
package com.rallanix.ui.oa.car.apply;

import com.rallanix.base.BaseRecyclerActivity;

public class CarApplyActivity extends BaseRecyclerActivity<CarApplyFragment> {
    @Override
    protected CarApplyFragment getFragment() {
        return new CarApplyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "车辆申请";
    }
}

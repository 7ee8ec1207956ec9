/*
 * Screen for the current user's own car applications: it sets the toolbar title and hosts a
 * CarMyApplyFragment.
 */
package com.rallanix.ui.oa.car.my;

import com.rallanix.base.BaseRecyclerActivity;

public class CarMyApplyActivity extends BaseRecyclerActivity<CarMyApplyFragment> {

    @Override
    protected String getToolbarTitle() {
        return "我的申请";
    }


    @Override
    protected CarMyApplyFragment getFragment() {
        return new CarMyApplyFragment();
    }

}

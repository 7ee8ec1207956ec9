/*
 * Shows the 我的效能 screen by placing a MyEfficiencyFragment inside the base recycler activity under
 * a fixed toolbar title.
 */
package com.rallanix.ui.oa.efficiency;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 我的效能
 */
public class MyEfficiencyActivity extends BaseRecyclerActivity<MyEfficiencyFragment> {
    @Override
    protected MyEfficiencyFragment getFragment() {
        return new MyEfficiencyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "我的效能";
    }
}

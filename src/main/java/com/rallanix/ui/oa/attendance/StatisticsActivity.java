package com.rallanix.ui.oa.attendance;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts the attendance statistics tabs (mine, by month).
 */
public class StatisticsActivity extends BaseRecyclerActivity<StatisticsFragment> {
    @Override
    protected StatisticsFragment getFragment() {
        return new StatisticsFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "考勤统计";
    }
}

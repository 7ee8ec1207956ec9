package com.rallanix.ui.oa.statistics;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * Per-member detail screen. Its tabs receive the pid, year and month extras set by the list.
 */
public class MemberStatisticsDetailActivity extends TabViewPagerActivity {

    @Override
    protected String getToolbarTitle() {
        return "员工统计详情";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Tab order is attendance, task, approval, then log.
        fragments.add(new MemberStatisticsAttendanceFragment());
        fragments.add(new MemberStatisticsTaskFragment());
        fragments.add(new MemberStatisticsApprovalFragment());
        fragments.add(new MemberStatisticsLogFragment());
        return fragments;
    }
}

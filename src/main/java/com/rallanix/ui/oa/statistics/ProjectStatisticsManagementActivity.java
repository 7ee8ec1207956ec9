/*
 * Hosts ProjectStatisticsManagementFragment under the operating statistics toolbar title;
 * getFragment creates a new fragment each time it is called.
 */
package com.rallanix.ui.oa.statistics;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 项目经营统计
 */
public class ProjectStatisticsManagementActivity extends BaseRecyclerActivity<ProjectStatisticsManagementFragment> {
    @Override
    protected ProjectStatisticsManagementFragment getFragment() {
        return new ProjectStatisticsManagementFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "项目经营统计";
    }
}

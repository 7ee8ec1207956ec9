/*
 * Hosts ProjectStatisticsProgressFragment under the project progress statistics title; getFragment
 * builds a new one.
 */
package com.rallanix.ui.oa.statistics;

import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.base.FormRecyclerFragment;

/**
 * 项目进度统计
 */
public class ProjectStatisticsProgressActivity extends BaseRecyclerActivity {
    @Override
    protected FormRecyclerFragment getFragment() {
        return new ProjectStatisticsProgressFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "项目进度统计";
    }
}

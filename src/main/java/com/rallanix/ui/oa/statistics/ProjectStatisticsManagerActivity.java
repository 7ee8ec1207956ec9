/*
 * Hosts ProjectStatisticsManagerFragment under the project management statistics title;
 * getFragment creates a new fragment.
 */
package com.rallanix.ui.oa.statistics;

import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.base.FormRecyclerFragment;

/**
 * 项目管理统计
 */
public class ProjectStatisticsManagerActivity extends BaseRecyclerActivity {
    @Override
    protected FormRecyclerFragment getFragment() {
        return new ProjectStatisticsManagerFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "项目管理统计";
    }
}

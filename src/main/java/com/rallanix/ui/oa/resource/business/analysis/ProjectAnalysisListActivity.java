/*
 * Screen that hosts ProjectAnalysisListFragment under the project list title, opened from a tapped
 * analysis row.
 */
package com.rallanix.ui.oa.resource.business.analysis;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 项目分析>项目列表
 */
public class ProjectAnalysisListActivity extends BaseRecyclerActivity<ProjectAnalysisListFragment> {
    @Override
    protected ProjectAnalysisListFragment getFragment() {
        return new ProjectAnalysisListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "项目列表";
    }
}

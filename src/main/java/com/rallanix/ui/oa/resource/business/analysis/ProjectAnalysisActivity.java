/*
 * Screen that hosts ProjectAnalysisFragment under the target project analysis toolbar title.
 */
package com.rallanix.ui.oa.resource.business.analysis;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * @description  项目分析
 */

public class ProjectAnalysisActivity extends BaseRecyclerActivity<ProjectAnalysisFragment> {
    @Override
    protected ProjectAnalysisFragment getFragment() {
        return new ProjectAnalysisFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "目标项目分析";
    }
}

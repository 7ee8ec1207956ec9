/*
 * Chooses between two screens by the boolean isDetail extra. True gives
 * ProjectStatisticsMaterialDetailFragment with the material-list title; false, or no extras at
 * all, gives ProjectStatisticsMaterialFragment. getToolbarTitle and getFragment test the same
 * condition, which keeps the title and the content matched.
 */
package com.rallanix.ui.oa.statistics;

import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.base.FormRecyclerFragment;

/**
 * 项目材料统计
 */
public class ProjectStatisticsMaterialActivity extends BaseRecyclerActivity {
    @Override
    protected String getToolbarTitle() {
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isDetail", false)) {
            return "查看物资列表";
        }
        return "项目材料统计";
    }

    @Override
    protected FormRecyclerFragment getFragment() {
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isDetail", false)) {
            return new ProjectStatisticsMaterialDetailFragment();
        } else {
            return new ProjectStatisticsMaterialFragment();
        }
    }
}

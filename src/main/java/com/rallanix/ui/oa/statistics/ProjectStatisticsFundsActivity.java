/*
 * Hosts the project funds statistics list by giving the recycler base activity this toolbar title
 * and a new ProjectStatisticsFundsFragment.
 */
package com.rallanix.ui.oa.statistics;

import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.base.FormRecyclerFragment;

/**
 * 项目经费统计列表
 */
public class ProjectStatisticsFundsActivity extends BaseRecyclerActivity {


    @Override
    protected String getToolbarTitle() {
        return "项目经费统计";
    }

    @Override
    protected FormRecyclerFragment getFragment() {
        return new ProjectStatisticsFundsFragment();
    }

}

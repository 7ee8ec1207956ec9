/*
 * Shows operating statistics detail for one project as tabbed pages: income contracts, expenditure
 * contracts, then profit, in the list order that initFragments returns.
 * ProjectStatisticsManagementFragment sets the project_id bundle extra when a row is tapped.
 */
package com.rallanix.ui.oa.statistics;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * 项目经营统计收支详情
 */
public class ProjectStatisticsManagementDetailActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        baseFragments.add(new ProjectIncomeContractFragment());
        baseFragments.add(new ProjectExpenditureContractFragment());
        baseFragments.add(new ProjectProfitFragment());
        return baseFragments;
    }



    @Override
    protected String getToolbarTitle() {
        return "项目经营统计详情";
    }
}

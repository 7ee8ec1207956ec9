/*
 * Hosts MemberStatisticsFragment in the shared recycler activity shell and supplies its toolbar
 * title.
 */
package com.rallanix.ui.oa.statistics;

import com.rallanix.base.BaseRecyclerActivity;

public class MemberStatisticsActivity extends BaseRecyclerActivity<MemberStatisticsFragment> {

    @Override
    protected MemberStatisticsFragment getFragment() {
        return new MemberStatisticsFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "员工考勤统计";
    }
}

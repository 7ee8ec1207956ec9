/*
 * Screen shell for attendance dates: hosts an AttendanceDateFragment in the shared recycler
 * activity and sets its toolbar title.
 */
package com.rallanix.ui.oa.rule;

import com.rallanix.base.BaseRecyclerActivity;

public class AttendanceDateActivity extends BaseRecyclerActivity<AttendanceDateFragment> {
    @Override
    protected AttendanceDateFragment getFragment() {
        return new AttendanceDateFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "考勤日期";
    }
}

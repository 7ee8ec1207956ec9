/*
 * Hosts AttendanceListInfoFragment under a title made of the user_name extra and a fixed suffix;
 * getFragment builds a new fragment on every call.
 */
package com.rallanix.ui.oa.statistics.attendance;

import android.content.Intent;

import com.rallanix.base.BaseRecyclerActivity;

public class AttendanceListInfoActivity extends BaseRecyclerActivity<AttendanceListInfoFragment> {

    String user_name;

    @Override
    protected String getToolbarTitle() {
        return user_name+"的考勤明细";
    }

    @Override
    protected AttendanceListInfoFragment getFragment() {
        return new AttendanceListInfoFragment();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        user_name = getIntent().getExtras().getString("user_name", "");
    }
}

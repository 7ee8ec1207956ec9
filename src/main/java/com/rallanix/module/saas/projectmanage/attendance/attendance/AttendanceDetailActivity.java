/*
 * Hosts AttendanceDetailFragment under a fixed title and keeps the "pid" extra from its launch
 * intent, which the fragment then sends as the member whose check-ins are listed.
 */
package com.rallanix.module.saas.projectmanage.attendance.attendance;

import android.os.Bundle;

import com.rallanix.base.BaseRecyclerActivity;

public class AttendanceDetailActivity extends BaseRecyclerActivity<AttendanceDetailFragment> {

    String pid;

    @Override
    protected AttendanceDetailFragment getFragment() {
        return new AttendanceDetailFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The launch intent must carry extras, or getExtras() returns null and this line throws;
        // with extras but no "pid" key the field stays null.
        pid = bundle.getString("pid");
    }

    @Override
    protected String getToolbarTitle() {
        return "考勤信息详情";
    }

}

/*
 * Screen shell for attendance rule configuration: hosts an AttendanceRuleFragment in the shared
 * recycler activity and sets its toolbar title.
 */
package com.rallanix.ui.oa.rule;

import com.rallanix.base.BaseRecyclerActivity;

public class AttendanceRuleActivity extends BaseRecyclerActivity<AttendanceRuleFragment> {
    @Override
    protected AttendanceRuleFragment getFragment() {
        return new AttendanceRuleFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "考勤规则配置";
    }
}

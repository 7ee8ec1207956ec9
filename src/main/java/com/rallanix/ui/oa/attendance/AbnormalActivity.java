package com.rallanix.ui.oa.attendance;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts the list of my abnormal attendance days.
 */
public class AbnormalActivity extends BaseRecyclerActivity<AbnormalFragment> {
    @Override
    protected AbnormalFragment getFragment() {
        return new AbnormalFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "考勤申诉";
    }
}

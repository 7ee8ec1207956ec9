/*
 * Hosts SMSManagementFragment in the shared recycler screen and gives the toolbar the title "SMS
 * template management".
 */
package com.rallanix.ui.oa.resource.business.sms;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 短信模板管理
 */
public class SMSManagementActivity extends BaseRecyclerActivity<SMSManagementFragment> {

    @Override
    protected String getToolbarTitle() {
        return "短信模板管理";
    }

    @Override
    protected SMSManagementFragment getFragment() {
        return new SMSManagementFragment();
    }
}

/*
 * Hosts SelectSMSFragment inside the shared recycler activity and sets the toolbar title for
 * choosing an SMS template.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 说明:选择短信模板
 */
public class SelectSMSActivity extends BaseRecyclerActivity<SelectSMSFragment> {
    @Override
    protected SelectSMSFragment getFragment() {
        return new SelectSMSFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择短信模板";
    }
}

/*
 * Hosts the organisation browser, taking its toolbar title from the KEY_TOOL_TITLE extra when that
 * is non-empty, and passing the launch mode and an optional root id on to the fragment.
 */
package com.rallanix.module.oa.contacts;

import android.content.Intent;

import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.utils.TextUtil;

public class OrganizeStructureActivity extends BaseRecyclerActivity<OrganizeStructureFragment> {
    private static final String TAG = "OrganizeStructureActivi";
    String toolbarTitle = "组织架构";

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        String view_title = intent.getStringExtra("KEY_TOOL_TITLE");
        if (!TextUtil.isNullOrEmply(view_title)) {
            toolbarTitle = view_title;
        }

    }

    @Override
    protected String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    protected OrganizeStructureFragment getFragment() {
        // The mode defaults to 0 when the "data" extra is missing, which matches none of the
        // fragment's select modes.
        return OrganizeStructureFragment.newInstance(getIntent().getIntExtra("data", 0),getIntent().getStringExtra("KEY_IS_OUT_COMPANY_ID"));
    }

}

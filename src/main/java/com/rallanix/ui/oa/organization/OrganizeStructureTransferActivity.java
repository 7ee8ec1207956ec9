/*
 * Hosts OrganizeStructureTransferFragment titled "部门管理", passing on the intent's mode (default 0),
 * external company id and part-time flag (default false).
 */
package com.rallanix.ui.oa.organization;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 调动人员
 *
 */

public class OrganizeStructureTransferActivity extends BaseRecyclerActivity<OrganizeStructureTransferFragment> {

    @Override
    protected OrganizeStructureTransferFragment getFragment() {
        return OrganizeStructureTransferFragment.newInstance(getIntent().getIntExtra("data", 0)
                , getIntent().getStringExtra("KEY_IS_OUT_COMPANY_ID"),
                getIntent().getBooleanExtra("KEY_IS_CONCURRENT",false));
    }

    @Override
    protected String getToolbarTitle() {
        return "部门管理";
    }

}

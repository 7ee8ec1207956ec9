/*
 * A list screen for guarantee company management whose content is a new
 * GuaranteeManagementFragment created in getFragment.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import com.rallanix.base.BaseRecyclerActivity;

public class GuaranteeManagementActivity extends BaseRecyclerActivity<GuaranteeManagementFragment> {
    @Override
    protected GuaranteeManagementFragment getFragment() {
        return new GuaranteeManagementFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "担保公司管理";
    }

}

/*
 * Hosts SelectGroupFragment under the title 班组列表. The fragment returns the picked group by setting
 * this activity's result.
 */
package com.rallanix.module.saas.projectmanage.attendance;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Describe : 选择班组
 */
public class SelectGroupActivity extends BaseRecyclerActivity<SelectGroupFragment> {

    @Override
    protected String getToolbarTitle() {
        return "班组列表";
    }

    @Override
    protected SelectGroupFragment getFragment() {
        return new SelectGroupFragment();
    }

}

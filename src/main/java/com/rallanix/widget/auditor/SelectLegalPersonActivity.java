/*
 * Hosts SelectLegalPersonFragment under a "select contact" toolbar title.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 单位联系人
 */
public class SelectLegalPersonActivity extends BaseRecyclerActivity<SelectLegalPersonFragment> {

    @Override
    protected String getToolbarTitle() {
        return "选择联系人";
    }

    @Override
    protected SelectLegalPersonFragment getFragment() {
        return new SelectLegalPersonFragment();
    }

}

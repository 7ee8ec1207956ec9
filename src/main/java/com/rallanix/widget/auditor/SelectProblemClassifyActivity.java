/*
 * Hosts SelectProblemClassifyFragment under a "select problem category" toolbar title.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 选择问题分类
 */
public class SelectProblemClassifyActivity extends BaseRecyclerActivity<SelectProblemClassifyFragment> {

    @Override
    protected SelectProblemClassifyFragment getFragment() {
        return new SelectProblemClassifyFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择问题分类";

    }
}

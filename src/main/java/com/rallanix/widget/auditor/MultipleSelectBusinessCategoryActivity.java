/*
 * Shows MultipleSelectBusinessCategoryFragment under a business-category title. Each getFragment
 * call creates a fresh fragment, and nothing caches it.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class MultipleSelectBusinessCategoryActivity extends BaseRecyclerActivity<MultipleSelectBusinessCategoryFragment> {
    @Override
    protected MultipleSelectBusinessCategoryFragment getFragment() {
        return new MultipleSelectBusinessCategoryFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "选择经营类型";
    }
}

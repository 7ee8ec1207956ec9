/*
 * Hosts the catalog picker and always starts the fragment with mode 0.
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectDataCatalogActivity extends BaseRecyclerActivity<SelectDataCatalogFragment> {

    @Override
    protected String getToolbarTitle() {
        return "选择目录";
    }

    @Override
    protected SelectDataCatalogFragment getFragment() {
        return SelectDataCatalogFragment.newInstance(0);
    }
}

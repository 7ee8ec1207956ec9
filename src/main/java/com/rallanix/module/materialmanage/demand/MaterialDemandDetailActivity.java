/*
 * Hosts a MaterialDemandDetailFragment in the shared recycler-list screen under a fixed toolbar
 * title, and leaves loading and display to that fragment.
 */
package com.rallanix.module.materialmanage.demand;

import com.rallanix.base.BaseRecyclerActivity;

public class MaterialDemandDetailActivity extends BaseRecyclerActivity<MaterialDemandDetailFragment> {
    @Override
    protected MaterialDemandDetailFragment getFragment() {
        return new MaterialDemandDetailFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物资需求单详情";
    }
}

/*
 * Hosts a MaterialDemandFragment in the shared recycler-list screen under a fixed toolbar title,
 * and leaves loading and display to that fragment.
 */
package com.rallanix.module.materialmanage.demand;

import com.rallanix.base.BaseRecyclerActivity;

public class MaterialDemandActivity extends BaseRecyclerActivity<MaterialDemandFragment> {
    @Override
    protected MaterialDemandFragment getFragment() {
        return new MaterialDemandFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物资需求单";
    }
}

/*
 * Hosts MaterialDemandListFragment in the shared recycler activity shell, under the title 物质清单
 * (material list).
 */
package com.rallanix.ui.oa.purchase.demand.create;

import com.rallanix.base.BaseRecyclerActivity;

public class MaterialDemandListActivity extends BaseRecyclerActivity<MaterialDemandListFragment>{

    @Override
    protected MaterialDemandListFragment getFragment() {
        return new MaterialDemandListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物质清单";
    }
}

/*
 * Supplies a new MaterialReceiverFragment and the toolbar title to the recycler activity base.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import com.rallanix.base.BaseRecyclerActivity;

public class MaterialReceiverActivity extends BaseRecyclerActivity<MaterialReceiverFragment> {
    @Override
    protected MaterialReceiverFragment getFragment() {
        return new MaterialReceiverFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物质接收详情";
    }


}

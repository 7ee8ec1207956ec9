/*
 * Screen that hosts a new DataListFragment under the toolbar title "资料信息".
 */
package com.rallanix.module.saas.projectmanage.datainfo;

import com.rallanix.base.BaseRecyclerActivity;

public class DataManagerActivity extends BaseRecyclerActivity<DataListFragment> {
    @Override
    protected DataListFragment getFragment() {
        return new DataListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "资料信息";
    }
}

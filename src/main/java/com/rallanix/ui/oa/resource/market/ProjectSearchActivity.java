/*
 * Hosts ProjectSearchFragment inside the shared recycler activity, under the title 项目查询.
 */
package com.rallanix.ui.oa.resource.market;

import com.rallanix.base.BaseRecyclerActivity;

//搜索 项目 item 可以直接申领 至申领单
public class ProjectSearchActivity extends BaseRecyclerActivity<ProjectSearchFragment> {

    @Override
    protected String getToolbarTitle() {
        return "项目查询";
    }

    @Override
    protected ProjectSearchFragment getFragment() {
        return new ProjectSearchFragment();
    }

}

/*
 * Hosts a new ProjectMaterialReceiverFragment inside the shared recycler-activity base and
 * supplies the material-receiving toolbar title.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import com.rallanix.base.BaseRecyclerActivity;

public class ProjectMaterialReceiverActivity extends BaseRecyclerActivity<ProjectMaterialReceiverFragment> {

    @Override
    protected ProjectMaterialReceiverFragment getFragment() {
        return new ProjectMaterialReceiverFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物资接收";
    }
}

package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Lists the lines of one material requisition. The requisition id arrives as "pid", and
 * ApplyForMaterialFragment reads it from the public field.
 */
public class ApplyForMaterialActivity extends BaseRecyclerActivity<ApplyForMaterialFragment> {
    public String pid;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = intent.getStringExtra("pid");
    }

    @Override
    protected ApplyForMaterialFragment getFragment() {
        return new ApplyForMaterialFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "物资申请";
    }
}

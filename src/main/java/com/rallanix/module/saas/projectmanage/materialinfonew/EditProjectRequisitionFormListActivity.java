/*
 * Hosts the material picker fragment and hands it the launching intent's extras as its arguments.
 * These are the project id, form id, product code and currently chosen rows that
 * `EditMaterialReceiverActivity` sends with request code 100.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;

import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.bean.ProjectDirectCostEditBean;

import java.util.ArrayList;

public class EditProjectRequisitionFormListActivity extends BaseRecyclerActivity<EditProjectRequisitionFormListFragment> {

    private Bundle extras;
    ArrayList<ProjectDirectCostEditBean> list;

    @Override
    protected EditProjectRequisitionFormListFragment getFragment() {
        EditProjectRequisitionFormListFragment fragment = new EditProjectRequisitionFormListFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if(intent!=null){
            extras = intent.getExtras();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "选择物资";
    }
}

/*
 * Hosts ProjectRequisitionFormListFragment for picking materials. It passes on the project id,
 * requisition form id, product code and already-selected list read from the launching intent.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;

import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.bean.ProjectDirectCostBean;
import com.rallanix.utils.LogUtil;

import java.util.ArrayList;

/**
 * 物资申请选择
 */
public class ProjectRequisitionFormListActivity extends BaseRecyclerActivity<ProjectRequisitionFormListFragment> {
    private String project_id;
    private String requisition_form_id;
    private String product_code;
    ArrayList<ProjectDirectCostBean> list;
    @Override
    protected String getToolbarTitle() {
        return "选择物资";
    }

    @Override
    protected ProjectRequisitionFormListFragment getFragment() {
        // Forwards the fields set in initParams, so they hold the intent's values only if
        // initParams has run before this; otherwise nulls are passed.
        return ProjectRequisitionFormListFragment.newInstance(project_id,requisition_form_id,product_code,list);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (intent !=null){
            project_id = intent.getStringExtra("project_id");
            requisition_form_id=intent.getStringExtra("requisition_form_id");
            product_code=intent.getStringExtra("product_code");

            // A missing EXTRA_PROJECT_DIC extra leaves list null, which the fragment replaces with
            // an empty list.
            list = intent.getParcelableArrayListExtra("EXTRA_PROJECT_DIC");
            LogUtil.w("project_id:"+project_id);
        }

    }
}

/*
 * Lists contracts of one fixed contract_type for the current project and returns the tapped row to
 * the caller. The base fragment asks for extra request parameters, and this class replaces them
 * before loading the list. Each row's contract_name is bound into a plain TextView. A tap converts
 * that row into a SelectContractBean and finishes with RESULT_OK.
 */
package com.rallanix.module.saas.projectmanage.subpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.bean.SelectContractBean;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;

import java.util.Map;

public class SelectContractFragment extends FormRecyclerFragment {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // Clearing after super discards anything the base class put in, so the request carries
        // only contract_type and, when a project is stored, project_id.
        params.clear();
        params.put("contract_type", "d6b8c440be904f88961c75ed3c301b4c");
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null)
            params.put("project_id", project.getPid());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemObject, int position) {
        // The item layout's root view is cast straight to TextView, so item_simple_layout must
        // stay a single TextView.
        TextView tv_data = (TextView) holder.itemView;
        tv_data.setText(JsonUtil.get(itemObject, "contract_name"));
    }

    @Override
    public void onRecyclerItemClick(int pos, String entityId, Bundle bundle) {
        super.onRecyclerItemClick(pos, entityId, bundle);
        SelectContractBean selectContractBean = new Gson().fromJson(adapter.get(pos), SelectContractBean.class);
        Intent intent = new Intent();
        // The caller reads the bean under the "data" key, and the tap bundle's extras are copied
        // in beside it.
        intent.putExtra("data", selectContractBean);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected String getListPath() {
        return "projectspendcontract/listOfPass.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}

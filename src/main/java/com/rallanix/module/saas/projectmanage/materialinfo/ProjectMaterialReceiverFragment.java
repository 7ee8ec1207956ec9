/*
 * Lists material receive data for the project stored in the local database, newest first, with a
 * search box that filters by receive code. The search button reruns the list request. getJsonParam
 * reads the box on every request, so the filter matches the current text. Tapping a row opens
 * MaterialReceiverActivity with the bundle prepared by the base class.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;

public class ProjectMaterialReceiverFragment extends FormRecyclerFragment {

    @Override
    public String getPageTitle() {
        return "物资接收";
    }

    @Override
    protected String getListPath() {
        // The endpoint depends on the stored company type: "4" lists receive records, and any
        // other value lists purchase orders.
        if ("4".equals(SPUtil.get("key_company_type", ""))){
            return "projectwzreceiverecord/pageList.json";
        }
        return "projectpurchaseorders/pageListOfCommon.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_material_demand;
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    /**
     * Assigned in init and dereferenced in getJsonParam without a null check, so no list request
     * can run before init sets it.
     */
    private EditText et_all_search;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索接收单编号");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // autoRefresh reloads the list, picking up the current search text through getJsonParam.
        tv_filter.setOnClickListener(view1 -> autoRefresh());
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        String receive_code = et_all_search.getText().toString().trim();
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        // receive_code is sent on every request, as an empty string when the box is empty.
        jsonObject.addProperty("receive_code", receive_code);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        stateColor(JsonUtil.get(jsonObject, "data_status"), (TextView) holder.getView(R.id.status));
        // The creator line is built from operator_name behind a fixed receiver label, not read by
        // field key like the other two views.
        holder
                .set(R.id.apply_list_code, "receive_code", jsonObject)
                .set(R.id.creator_name, "接收人:" + JsonUtil.get(jsonObject, "operator_name"))
                .set(R.id.create_time, "create_time", jsonObject);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        readyGo(MaterialReceiverActivity.class, bundle);
    }
}

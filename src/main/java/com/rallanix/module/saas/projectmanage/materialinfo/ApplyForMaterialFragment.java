/*
 * Lists the line items of one material requisition form and opens a detail screen for a tapped
 * row. getJsonParam builds a filter from the stored project and the pid of the hosting
 * ApplyForMaterialActivity. That filter goes to the FormRecyclerFragment base together with the
 * pageList path and ascending create_time order. A tap copies six product fields of the row into
 * the extras for ApplyForMaterialItemDetailActivity.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.saas.projectmanage.projectlog.CreateProjectLogActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;

public class ApplyForMaterialFragment extends FormRecyclerFragment {
    String requisition_form_id;

    @Override
    protected String getListPath() {
        return "projectrequisitionformdetail/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        Project  project = DBManager.getInstance(activity).queryProject();
        // Without a stored project neither key is added, so the param sent is the empty JSON
        // object "{}".
        if (project != null){
            // Precondition: the fragment must be hosted by ApplyForMaterialActivity, or this cast
            // throws ClassCastException; that activity's pid names the requisition form whose
            // items are listed.
            ApplyForMaterialActivity activity = (ApplyForMaterialActivity) getActivity();
            requisition_form_id = activity.pid;
            jsonObject.addProperty("project_id",project.getPid());
            jsonObject.addProperty("requisition_form_id",requisition_form_id);
            }
        LogUtil.w("---123:"+jsonObject.toString());
        return  jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_for_material;
    }

    @Override
    public <D> void dataSuccess(int apiType, String url, HttpResponse<D> response) {
        super.dataSuccess(apiType, url, response);
        // Response code 1007 also calls closeAllItems on the adapter; every other code gets only
        // the base handling.
        if (apiType == 1007) {
            adapter.closeAllItems();
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle extras) {
        super.onRecyclerItemClick(position, pid, extras);

        // These six keys are exactly the ones ApplyForMaterialItemDetailActivity reads from its
        // intent extras. The base handler has already run on the same bundle, so anything it added
        // travels along to readyGo.
        JsonObject jsonObject = adapter.get(position);
        extras.putString("product_code", JsonUtil.get(jsonObject, "product_code"));
        extras.putString("product_name", JsonUtil.get(jsonObject, "product_name"));
        extras.putString("product_model", JsonUtil.get(jsonObject, "product_model"));
        extras.putString("product_unit", JsonUtil.get(jsonObject, "product_unit"));
        extras.putString("product_num", JsonUtil.get(jsonObject, "product_num"));
        extras.putString("product_demand", JsonUtil.get(jsonObject, "product_demand"));

        readyGo(ApplyForMaterialItemDetailActivity.class,extras);
    }

    @Override
    protected void init(@NonNull View mRootView, @Nullable Bundle savedInstanceState) {
        super.init(mRootView, savedInstanceState);
        mRootView.findViewById(R.id.tv_filter).setVisibility(View.GONE);

        // 添加日志
        mRootView.findViewById(R.id.tv_add).setOnClickListener(v->readyGo(CreateProjectLogActivity.class));
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        holder.itemView.findViewById(R.id.time).setVisibility(View.GONE);
        String product_name = JsonUtil.get(jsonObject,"product_name");
        String product_model = JsonUtil.get(jsonObject,"product_model");
        String product_num = JsonUtil.get(jsonObject,"product_num");
        String product_unit = JsonUtil.get(jsonObject,"product_unit");
        String left_num = product_name;
        String right_num = "需求数量:"+product_num;
        // Model and unit are appended only when non-empty and not the literal text "null". Name
        // "Pipe", model "DN50", num "12" and unit "m" give "Pipe(DN50)" and "需求数量:12m"; with model
        // "null" the left text is just "Pipe".
        if(!TextUtils.isEmpty(product_model) && !"null".equals(product_model)){
            left_num += "("+product_model+")";
        }
        if(!TextUtils.isEmpty(product_unit) && !"null".equals(product_unit)){
            right_num += product_unit;
        }

        // The name-plus-model text goes into R.id.num and the quantity text into R.id.name.
        holder.set(R.id.num,left_num)
                .set(R.id.name, right_num);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_detail_item;
    }
}

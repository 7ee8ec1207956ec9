/*
 * Lists the material line items of one requisition form for the current project, with the oldest
 * items first. The request filter combines the project stored in the local database with the form
 * id held by the host RequisitionFormActivity. Each row shows a combined name and model plus a
 * quantity with its unit. Tapping a row opens an item detail screen that carries that row's
 * product fields.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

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
import com.rallanix.module.saas.projectmanage.materialinfo.ApplyForMaterialItemDetailActivity;
import com.rallanix.module.saas.projectmanage.projectlog.CreateProjectLogActivity;
import com.rallanix.utils.JsonUtil;

public class RequisitionFormListFragment extends FormRecyclerFragment {
    /**
     * Cached copy of the host activity's pid, refreshed each time the request parameters are built
     * while a project is stored.
     */
    String requisition_form_id;

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // With no stored project, the filter stays an empty JSON object {} and the form id is not
        // refreshed.
        Project pro = DBManager.getInstance(activity).queryProject();
        if(pro != null){
            // This casts the host activity, so the fragment must be attached to a
            // RequisitionFormActivity whenever a project exists.
            requisition_form_id = ((RequisitionFormActivity)getActivity()).pid;
            jsonObject.addProperty("project_id", pro.getPid());
            jsonObject.addProperty("requisition_form_id", requisition_form_id);
        }
        return jsonObject.toString();
    }

    @Override
    public <D> void dataSuccess(int requestCode, String result, HttpResponse<D> bean) {

        super.dataSuccess(requestCode, result, bean);
        // Every response first goes through the base handling. Only the response to request code
        // 1007 also calls closeAllItems on the adapter.
        if (requestCode == 1007) {
            adapter.closeAllItems();
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle args) {
        super.onRecyclerItemClick(position, pid, args);
        // Reads the clicked row from the adapter by position and adds six product fields to the
        // bundle the base call received. The detail activity gets these fields as string extras.
        JsonObject jsonElement = adapter.get(position);
        args.putString("product_code",JsonUtil.get(jsonElement,"product_code"));
        args.putString("product_name",JsonUtil.get(jsonElement,"product_name"));
        args.putString("product_model",JsonUtil.get(jsonElement,"product_model"));
        args.putString("product_unit",JsonUtil.get(jsonElement,"product_unit"));
        args.putString("product_num",JsonUtil.get(jsonElement,"product_num"));
        args.putString("product_demand",JsonUtil.get(jsonElement,"product_demand"));
        readyGo(ApplyForMaterialItemDetailActivity.class,args);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        view.findViewById(R.id.tv_add).setOnClickListener((v)->{
            readyGo(CreateProjectLogActivity.class);
        });
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        String name = JsonUtil.get(jsonObject,"product_name");
        String model = JsonUtil.get(jsonObject,"product_model");
        String num = JsonUtil.get(jsonObject,"product_num");
        String unit = JsonUtil.get(jsonObject,"product_unit");
        // A model or unit that is empty, or is the literal text "null", is left out. For example,
        // name 钢筋, model HRB400, num 10 and unit 吨 give 钢筋(HRB400) and 需求数量:10吨. With unit "null",
        // the second text becomes 需求数量:10.
        if(!TextUtils.isEmpty(model) && !"null".equals(model)){
            name += "("+model+")";
        }
        if(!TextUtils.isEmpty(unit) && !"null".equals(unit)){
            num = "需求数量:"+num+unit;
        }else{
            num = "需求数量:"+num;
        }
        // Row numbers are shown from 1, one more than the 0-based adapter position.
        holder.set(R.id.num,name)
                .set(R.id.name,num)
                .set(R.id.position,(position+1)+"");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_detail_item;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_for_material;
    }

    @Override
    protected String getListPath() {
        return "projectrequisitionformdetail/pageList.json";
    }

    @Override
    protected String getOrderName() {
        // Sorting is by create_time, and the next method sets ascending order, so the oldest items
        // come first.
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public String getPageTitle() {
        return "物资明细列表";
    }
}

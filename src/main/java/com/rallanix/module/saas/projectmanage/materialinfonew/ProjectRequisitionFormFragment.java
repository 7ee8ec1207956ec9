/*
 * Lists the material requisition forms of the project saved in the local database, newest creation
 * time first, and labels each row with a coloured status. Tapping a row opens
 * RequisitionFormActivity and uses the isShowEdit flag to tell it whether editing is allowed. The
 * status codes mix the digits "0" to "4" with the words "ing", "pass" and "reject". Both the row
 * rendering and the edit rule read the same requisition_form_status field.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;

public class ProjectRequisitionFormFragment extends FormRecyclerFragment {

    @Override
    protected String getListPath() {
        return "projectrequisitionform/pageList.json";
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
    protected int getItemLayoutId() {
        return R.layout.item_material_apply;
    }

    @Override
    protected String getJsonParam() {
        JsonObject jObject = new JsonObject();
        // The request body holds only project_id, and is an empty JSON object when no project is
        // saved.
        Project project= DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jObject.addProperty("project_id",project.getPid());
        }
        return jObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        TextView tvStatus = (TextView) holder.getView(R.id.status);
        String strType = "";
        String type = JsonUtil.get(jsonObject, "requisition_form_status");
        // An unrecognised status leaves the label empty and sets no colour on the view.
        if ("0".equals(type)) {
            strType = "状态：草稿";
            tvStatus.setTextColor(getResources().getColor(R.color.color333333));
        } else if ("1".equals(type)) {
            strType = "状态：待审核";
            tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
        } else if ("2".equals(type)) {
            strType = "状态：已发布";
            tvStatus.setTextColor(Color.parseColor("#aa0000ff"));
        } else if ("3".equals(type)) {
            strType = "状态：已报价";
            tvStatus.setTextColor(Color.parseColor("#ee0000ff"));
        } else if ("4".equals(type)) {
            strType = "状态：已下单";
            tvStatus.setTextColor(getResources().getColor(R.color.color333333));
        } else if ("ing".equals(type)) {
            strType = "状态：审批中";
            tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
        } else if ("pass".equals(type)) {
            strType = "状态：通过";
            tvStatus.setTextColor(getResources().getColor(R.color.colorgreen));
        } else if ("reject".equals(type)) {
            strType = "状态：驳回";
            tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
        }

        // The status view gets strType as is, so the "状态：" prefix is built into each branch above.
        holder
                .set(R.id.num, "apply_list_code", jsonObject)       // 申请单编码
                .set(R.id.name, "apply_user", jsonObject)           // 申请人
                .set(R.id.time, "create_time", jsonObject)          // 申请时间
                .set(R.id.status, strType);                         // 状态
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // Reads the status from the adapter's row at the clicked position, not from the bundle.
        String requisition_form_status = JsonUtil.get(adapter.get(position), "requisition_form_status");
        // 草稿或驳回可以编辑
        if ("0".equals(requisition_form_status) || "reject".equals(requisition_form_status)){
            bundle.putBoolean("isShowEdit",true);
        }else{
            bundle.putBoolean("isShowEdit",false);
        }

        readyGo(RequisitionFormActivity.class,bundle);
    }

    /**
     * Public wrapper that just calls autoRefresh, so code holding this fragment can reload the
     * list.
     */
    public void autoRefreshLayout() {
        autoRefresh();
    }

    @Override
    public String getPageTitle() {
        return "物资申请";
    }
}

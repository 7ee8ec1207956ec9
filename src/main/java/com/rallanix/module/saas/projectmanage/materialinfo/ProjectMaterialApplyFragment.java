/*
 * Lists the material requisition forms of the project stored in the local database, newest first,
 * and decides how a new requisition is started. The add action asks the server for approval flows
 * of the saas_project_wz_apply_sp business code. dataSuccess then opens
 * CreateMaterialApplyActivity without a flow or with the single returned flow, or hands over to
 * SelectAuditorTypeActivity when several exist. Tapping a row opens DemandDetailActivity with the
 * form's status, flow and project.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.ui.oa.purchase.demand.DemandDetailActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;

import java.util.List;
import java.util.Map;

public class ProjectMaterialApplyFragment extends FormRecyclerFragment {
    /**
     * Tag for the flow lookup, so dataSuccess can tell its response apart from the list responses
     * handled by the base class.
     */
    private static final int TAG_DICT = 100289;

    @Override
    public String getPageTitle() {
        return "物资申请";
    }

    @Override
    protected String getListPath() {
        return "projectrequisitionform/pageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "projectrequisitionform/delete.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_apply;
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

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // A click starts the flow lookup in loadMultiType.
        view.findViewById(R.id.tv_add).setOnClickListener(v ->loadMultiType());
        // Read-only projects keep the add button hidden.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
    }

    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("busi_code", "saas_project_wz_apply_sp");
        // getListType makes the presenter parse the result as a list, which dataSuccess then casts
        // to List<JsonObject>.
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", params, true, getListType());
    }
    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> h) {
        // super runs first so list responses keep their base handling; only TAG_DICT is handled
        // here.
        super.dataSuccess(tag, msg, h);
        if (tag == TAG_DICT) {
            // A null or empty result means no approval flow applies, so the form is created
            // without flow extras.
            if (TextUtil.isNullOrEmply(h.getResult())) {
                create(CreateMaterialApplyActivity.class);
            } else {
                List<JsonObject> datas = (List<JsonObject>) h.getResult();
                if (TextUtil.isNullOrEmply(datas)) {
                    create(CreateMaterialApplyActivity.class);
                } else {
                    // Exactly one flow is used directly. Its pid becomes flow_id, passed with its
                    // flow_name and org_id, and isMulti is set.
                    if (datas.size() == 1) {
                        JsonObject data = datas.get(0);
                        String flow_id = JsonUtil.get(data, "pid");
                        String flow_name = JsonUtil.get(data, "flow_name");
                        String org_id = JsonUtil.get(data, "org_id");
                        Bundle bundle = new Bundle();
                        bundle.putString("flow_id", flow_id);
                        bundle.putString("flow_name", flow_name);
                        bundle.putString("org_id", org_id);
                        bundle.putBoolean("isMulti", true);
                        create(CreateMaterialApplyActivity.class, bundle);
                    } else {
                        // With two or more flows the choice goes to SelectAuditorTypeActivity,
                        // which receives the same business code.
                        Bundle bundle = new Bundle();
                        bundle.putString("busi_code", "saas_project_wz_apply_sp");
                        readyGo(SelectAuditorTypeActivity.class,bundle);
                    }
                }
            }
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // Without a stored project the filter is an empty JSON object with no project_id.
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        // The status text colour is chosen by the base class's stateColor from
        // requisition_form_status.
        stateColor(JsonUtil.get(jsonObject, "requisition_form_status"), (TextView) holder.getView(R.id.status));
        holder
                .set(R.id.apply_list_code, "apply_list_code", jsonObject)
                .set(R.id.creator_name, "creator_name", jsonObject)
                .set(R.id.create_time, "create_time", jsonObject);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // These extras are added after super fills the bundle. The status is always added; flow_id
        // and isMulti are added only when the row has a non-empty flow, matching what a create
        // from dataSuccess passes.
        bundle.putString("data_status",JsonUtil.get(adapter.get(position),"requisition_form_status"));
        String flow_id = JsonUtil.get(adapter.get(position), "flow_id");
        if (!TextUtil.isNullOrEmply(flow_id)) {
            bundle.putString("flow_id", flow_id);
            bundle.putBoolean("isMulti", true);
        }
        // project_id is taken from the row itself, not from the locally stored project.
        bundle.putString("project_id",JsonUtil.get(adapter.get(position), "project_id"));
        readyGo(DemandDetailActivity.class, bundle);
    }


}

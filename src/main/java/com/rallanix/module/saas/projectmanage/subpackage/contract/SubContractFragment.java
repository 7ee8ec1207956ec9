/*
 * Shows the current project's contracts of the fixed contract_type as a searchable list, and
 * starts creation through an audit-flow lookup. The search field's text is sent as both
 * contract_code and contract_name in the JSON filter, and the search button refreshes the list.
 * Tapping add asks the server for the flows of one business code. The number of flows decides
 * whether CreateSubContractActivity opens directly, opens with the single flow preset, or a flow
 * picker opens first. Row taps open the same activity with the row's status and flow_id.
 */
package com.rallanix.module.saas.projectmanage.subpackage.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SubContractFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    /**
     * Request tag that routes the flow lookup response in dataSuccess.
     */
    private static final int TAG_DICT = 100289;

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // The search field is read at request time, so init must have run before the first load,
        // since et_all_search is only assigned there.
        String key = et_all_search.getText().toString().trim();
        jsonObject.addProperty("contract_type", "d6b8c440be904f88961c75ed3c301b4c");
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null)
            jsonObject.addProperty("project_id", project.getPid());
        jsonObject.addProperty("contract_code", key);
        jsonObject.addProperty("contract_name", key);
        // The company id comes from preferences, with "" when none is stored.
        jsonObject.addProperty("company_id", SPUtil.get("key_company_id", ""));
        return jsonObject.toString();
    }

    @Override
    public String getPageTitle() {
        return "分包合同";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sub_contract;
    }

    @Override
    protected void init(@NonNull View contentView, @Nullable Bundle args) {
        super.init(contentView, args);
        // tv_filter is hidden here and then shown again below as the search button, so it ends up
        // visible.
        contentView.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_add).setOnClickListener(view -> loadMultiType());
        // A read-only project hides the add button, so no flow lookup can start.
        if (com.rallanix.utils.GlobalVariable.getInstance().isRead_only_project()) {
            contentView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        et_all_search = (EditText) contentView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索合同编号/合同名称");
        TextView tv_filter = (TextView) contentView.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(view -> autoRefresh());
    }

    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("busi_code", "saas_cw_contract_out_fenbao_sp");
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", params, true, new TypeToken<List<JsonObject>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int errorCode, String msg, HttpResponse<D> result) {
        super.dataSuccess(errorCode, msg, result);
        if (errorCode == TAG_DICT) {
            // No result, or an empty list, opens the form without any flow extras.
            if (TextUtil.isNullOrEmply(result.getResult())) {
                create(CreateSubContractActivity.class);
            } else {
                List<JsonObject> types = (List<JsonObject>) result.getResult();
                if (TextUtil.isNullOrEmply(types)) {
                    create(CreateSubContractActivity.class);
                } else {
                    // Exactly one flow goes straight to the form. Its pid becomes flow_id, which
                    // makes CreateSubContractActivity load the audit entries and add the audit
                    // component.
                    if (types.size() == 1) {
                        Bundle bundle = new Bundle();
                        JsonObject tempObject = types.get(0);
                        String flow_id = JsonUtil.get(tempObject, "pid");
                        String flow_name = JsonUtil.get(tempObject, "flow_name");
                        String org_id = JsonUtil.get(tempObject, "org_id");
                        bundle.putString("flow_id", flow_id);
                        bundle.putString("flow_name", flow_name);
                        bundle.putString("org_id", org_id);
                        bundle.putBoolean("isMulti", true);
                        create(CreateSubContractActivity.class, bundle);
                    } else {
                        // With several flows, the picker screen receives the same busi_code and
                        // takes over the choice.
                        Bundle bundle = new Bundle();
                        bundle.putString("busi_code", "saas_cw_contract_out_fenbao_sp");
                        readyGo(SelectAuditorTypeActivity.class, bundle);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemObject, int position) {
        super.onBindViewHolder(holder, itemObject, position);
        String status = JsonUtil.get(itemObject, "data_status");
        TextView tv_state = (TextView) holder.getView(R.id.state);
        // A read-only project gets no status colouring and no delete icon; otherwise stateColor
        // and swipeVisibility decide both from data_status.
        if (!com.rallanix.utils.GlobalVariable.getInstance().isRead_only_project()) {
            stateColor(status, tv_state);
            swipeVisibility(status, holder.getView(R.id.iv_delete));
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }
        holder.set(R.id.name, "contract_name", itemObject)
                .set(R.id.date, String.format(Locale.getDefault(), "合同编号：%s", JsonUtil.get(itemObject, "contract_code")))
                .set(R.id.contract_money, JsonUtil.get(itemObject, "contract_date"));
    }

    @Override
    public void onRecyclerItemClick(int pos, String entityId, Bundle bundle) {
        super.onRecyclerItemClick(pos, entityId, bundle);
        // CreateSubContractActivity reads data_status to set its menu, button bar and form mode,
        // and reads flow_id to load the audit entries. Rows without a flow_id send neither flow_id
        // nor isMulti.
        bundle.putString("data_status", JsonUtil.get(adapter.get(pos), "data_status"));
        String flow_id = JsonUtil.get(adapter.get(pos), "flow_id");
        if (!TextUtil.isNullOrEmply(flow_id)) {
            bundle.putString("flow_id", flow_id);
            bundle.putBoolean("isMulti", true);
        }
        readyGo(CreateSubContractActivity.class, bundle);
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
    protected String getListPath() {
        return "projectspendcontract/pageListForPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return "projectspendcontract/delete.json";
    }
}

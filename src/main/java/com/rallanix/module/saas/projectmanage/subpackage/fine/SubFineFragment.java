/*
 * Lists the current project's subcontract fines and decides how a new fine is started. The base
 * class loads rows from the list path with the JSON filter from getJsonParam, which combines the
 * search keyword, the stored project and the company id. The add button first asks the server
 * which approval flows apply to the fine business code. dataSuccess then opens the form with no
 * flow or with the single flow, or it opens a picker when there are several. Tapping a row opens
 * CreateSubFineActivity with that row's status and flow.
 */
package com.rallanix.module.saas.projectmanage.subpackage.fine;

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

public class SubFineFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    /**
     * Request tag that marks the approval-flow lookup so dataSuccess can route its response.
     */
    private static final int TAG_DICT = 100289;
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sub_contract;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        // Add does not open the form directly; it first looks up approval flows, and dataSuccess
        // picks the next screen.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> loadMultiType());
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索罚款原因/合同名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The keyword is read in getJsonParam, so this button only needs to refresh the list.
        tv_filter.setOnClickListener(view1 -> autoRefresh());
    }

    // loads the approval flows available for a new fine
    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // The same business code is handed to the flow picker in dataSuccess, so both work on the
        // same set of flows.
        params.put("busi_code", "saas_project_fenbao_fk_sp");
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json",
                params, true,
                new TypeToken<List<JsonObject>>() {
                }.getType());
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // One keyword fills both contract_name and penalty_reason, matching the hint's either-or
        // search; an empty box sends empty strings.
        String keyword = et_all_search.getText().toString().trim();
        Project project = DBManager.getInstance(activity).queryProject();
        // Without a stored project the filter simply omits project_id.
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        jsonObject.addProperty("contract_name", keyword);
        jsonObject.addProperty("penalty_reason", keyword);
        // Company id comes from shared preferences, defaulting to an empty string.
        jsonObject.addProperty("company_id", SPUtil.get("key_company_id", ""));
        return jsonObject.toString();
    }

    @Override
    public <D> void dataSuccess(int requestType, String url, HttpResponse<D> dHttpResponse) {
        super.dataSuccess(requestType, url, dHttpResponse);
        if (requestType == TAG_DICT) {

            // Three outcomes: no flows opens a plain form whose flow_id stays null, exactly one
            // flow opens the form preset with it, and two or more open SelectAuditorTypeActivity
            // to choose one. For example, a result holding one object with pid "f1" puts flow_id
            // "f1" and isMulti true in the bundle.
            if (TextUtil.isNullOrEmply(dHttpResponse.getResult())) {
                create(CreateSubFineActivity.class);
            } else {
                // The element type matches the TypeToken given in loadMultiType, which is why this
                // cast holds.
                List<JsonObject> data = (List<JsonObject>) dHttpResponse.getResult();
                if (TextUtil.isNullOrEmply(data)) {
                    create(CreateSubFineActivity.class);
                } else if (data.size() == 1) {
                    Bundle bundle = new Bundle();
                    JsonObject object = data.get(0);
                    String pid = JsonUtil.get(object, "pid");
                    String flow_name = JsonUtil.get(object, "flow_name");
                    String org_id = JsonUtil.get(object, "org_id");
                    bundle.putString("flow_id", pid);
                    bundle.putString("flow_name", flow_name);
                    bundle.putString("org_id", org_id);
                    bundle.putBoolean("isMulti", true);
                    create(CreateSubFineActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("busi_code", "saas_project_fenbao_fk_sp");
                    readyGo(SelectAuditorTypeActivity.class, bundle);
                }
            }
        }
    }

    @Override
    protected String getListPath() {
        return "projectfbpenalty/pageListForPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return "projectfbpenalty/delete.json";
    }

    @Override
    public String getPageTitle() {
        return "分包罚款";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        String data_status = JsonUtil.get(jsonObject, "data_status");
        TextView state = (TextView) holder.getView(R.id.state);
        // Status colouring and swipe-to-delete apply only in editable projects; read-only projects
        // just hide the delete icon.
        if (!GlobalVariable.getInstance().isRead_only_project()) {
            stateColor(data_status, state);
            swipeVisibility(data_status, holder.getView(R.id.iv_delete));
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }
        // The row layout is reused: the date view shows the fine amount and the contract_money
        // view shows the fine date.
        holder.set(R.id.name, "contract_name", jsonObject)
                .set(R.id.date, String.format(Locale.getDefault(), "罚款金额：%s",
                        JsonUtil.get(jsonObject, "penalty_money")))
                .set(R.id.contract_money, JsonUtil.get(jsonObject, "penalty_date"));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // data_status always goes to the form, which uses it for menu and button visibility;
        // flow_id and isMulti are added only for rows that have a flow.
        String data_status = JsonUtil.get(adapter.get(position), "data_status");
        bundle.putString("data_status", data_status);
        String flow_id = JsonUtil.get(adapter.get(position), "flow_id");
        if (!TextUtil.isNullOrEmply(flow_id)) {
            bundle.putString("flow_id", flow_id);
            bundle.putBoolean("isMulti", true);
        }
        readyGo(CreateSubFineActivity.class, bundle);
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

/*
 * List screen of subcontract deductions for the current project, with keyword search and an add
 * button. Each search builds a JSON filter from the keyword, the stored project and the company.
 * Rows show contract name, amount, date and a status colour. Pressing add first asks which audit
 * flows apply: none opens the create screen plain, one opens it with that flow preset, several
 * open a flow chooser. Tapping a row opens the same screen with the row's status and flow id.
 */
package com.rallanix.module.saas.projectmanage.subpackage.deduction;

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

public class SubDeductionFragment extends FormRecyclerFragment {


    /**
     * Search box. It is assigned in init, so getJsonParam only works after init has run.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        JsonObject jsonParam = new JsonObject();
        // The one keyword fills both contract_name and deduction_reason, matching the hint. An
        // empty box sends empty strings.
        String keyword = et_all_search.getText().toString().trim();
        Project entity = DBManager.getInstance(activity).queryProject();
        // project_id is omitted when no project is stored locally.
        if (entity != null)
            jsonParam.addProperty("project_id", entity.getPid());
        jsonParam.addProperty("contract_name", keyword);
        jsonParam.addProperty("deduction_reason", keyword);
        // Sends an empty company id when none is saved.
        jsonParam.addProperty("company_id", SPUtil.get("key_company_id", ""));

        return jsonParam.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sub_contract;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        // Add does not open the form at once. It first loads the audit flows, and dataSuccess
        // picks the next screen.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            loadMultiType();
        });
        // Read-only projects get no add button.
        if (GlobalVariable.getInstance().isRead_only_project())
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索扣款原因/合同名称");
        // The filter view is reused as the search button, and tapping it calls autoRefresh.
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
    }

    /**
     * Request tag for the audit-flow lookup, local to this fragment.
     */
    private static final int TAG_DICT = 100289;

    //加载有哪些流程
    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Business code for the deduction audit flows. The same code goes to the chooser when
        // several flows match.
        params.put("busi_code", "saas_project_fenbao_kk_sp");
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", params, true, new TypeToken<List<JsonObject>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int action, String message, HttpResponse<D> response) {
        super.dataSuccess(action, message, response);
        if (action == TAG_DICT) {
            // An empty result or empty list means no audit flow. The form then opens with no
            // flow_id and skips the audit step.
            if (TextUtil.isNullOrEmply(response.getResult()))
                create(CreateSubDeductionActivity.class);
            else {
                List<JsonObject> datas = (List<JsonObject>) response.getResult();
                if (TextUtil.isNullOrEmply(datas))
                    create(CreateSubDeductionActivity.class);
                else if (datas.size() == 1) {
                    Bundle bundle = new Bundle();
                    JsonObject jsonObject = datas.get(0);
                    String flow_id = JsonUtil.get(jsonObject, "pid");
                    String flow_name = JsonUtil.get(jsonObject, "flow_name");
                    String org_id = JsonUtil.get(jsonObject, "org_id");
                    bundle.putString("flow_id", flow_id);
                    bundle.putString("flow_name", flow_name);
                    bundle.putString("org_id", org_id);
                    bundle.putBoolean("isMulti", true);
                    create(CreateSubDeductionActivity.class, bundle);
                } else {
                    //跳转到流程选择页面
                    Bundle bundle = new Bundle();
                    bundle.putString("busi_code", "saas_project_fenbao_kk_sp");
                    readyGo(SelectAuditorTypeActivity.class, bundle);
                }

            }
        }
    }

    @Override
    protected String getDeletePath() {
        return "projectfbcut/delete.json";
    }

    @Override
    protected String getListPath() {
        return "projectfbcut/pageListForPhone.json";
    }

    @Override
    public String getPageTitle() {
        return "分包扣款";
    }

    @Override
    protected String getOrderName() {
        return "check_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, final int position) {
        super.onBindViewHolder(holder, data, position);
        String data_status = JsonUtil.get(data, "data_status");

        TextView state = holder.getView(R.id.state);

        // In a read-only project the delete icon is always hidden and status colouring is skipped.
        // Otherwise both follow data_status.
        if (!GlobalVariable.getInstance().isRead_only_project()) {
            stateColor(data_status, state);
            swipeVisibility(data_status, holder.getView(R.id.iv_delete));
        } else
            holder.setVisibility(R.id.iv_delete, View.GONE);

        // Reuses the subcontract row layout. The date view shows the amount line (cut_money "500"
        // gives "扣款金额：500") and the contract_money view shows the deduction date.
        holder.set(R.id.name, "contract_name", data)
                .set(R.id.date, String.format(Locale.getDefault(), "扣款金额：%s", JsonUtil.get(data, "cut_money")))
                .set(R.id.contract_money, JsonUtil.get(data, "deduction_date"));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The row's status is passed so the form can choose its menu and button bar. A non-empty
        // flow id is passed too, with isMulti set, so the form loads that flow's audit options.
        String data_status = JsonUtil.get(adapter.get(position), "data_status");
        bundle.putString("data_status", data_status);
        String flow_id = JsonUtil.get(adapter.get(position), "flow_id");
        if (!TextUtil.isNullOrEmply(flow_id)) {
            bundle.putString("flow_id", flow_id);
            bundle.putBoolean("isMulti", true);
        }
        readyGo(CreateSubDeductionActivity.class, bundle);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }
}

/*
 * Lists purchase contracts and lets the user open one or start a new one, both in
 * CreatePurchaseContractActivity. The list request carries a JSON filter holding the fixed
 * contract_type id and, when the local database returns a current project, that project's pid as
 * project_id. Each row shows the contract name, signing date, pay state and amount. Deletes go to
 * projectspendcontract/delete.json.
 */
package com.rallanix.module.materialmanage.purchasecontract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

public class PurchaseContractFragment extends FormRecyclerFragment {

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The filter button in the shared fragment_data_info layout is hidden for this list.
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        // The add button goes to the contract form through the base create helper.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreatePurchaseContractActivity.class));
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contract_type", "f353c92758104438ad36e5d1f79b2629");
        Project project = DBManager.getInstance(activity).queryProject();
        // With no stored project, the filter holds only contract_type, so the list is not narrowed
        // to one project.
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int i) {
        super.onBindViewHolder(holder, jsonObject, i);
        // Each label is formatted with the default locale. pay_status is passed through
        // MapConstants.matchPayStates before it is shown, while the date and the amount are shown
        // as the raw field text.
        holder.set(R.id.name, "contract_name", jsonObject)
                .set(R.id.date, String.format(Locale.getDefault(), "签订日期：%s", JsonUtil.get(jsonObject, "contract_date")))
                .set(R.id.state, String.format(Locale.getDefault(), "合同状态：%s", MapConstants.matchPayStates(JsonUtil.get(jsonObject, "pay_status"))))
                .set(R.id.contract_money, String.format(Locale.getDefault(), "合同金额：%s(元)", JsonUtil.get(jsonObject, "contract_money")));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // Opening a row reuses the create form, passing on the bundle after the base click handler
        // has filled it.
        readyGo(CreatePurchaseContractActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        return "projectspendcontract/delete.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_contract;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "projectspendcontract/pageList.json";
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

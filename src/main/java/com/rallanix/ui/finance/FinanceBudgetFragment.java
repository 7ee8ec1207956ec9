/*
 * Lists budget line items for the project currently stored in the local database, fetched from
 * projectdirectcost/pageList.json and sorted by order_no ascending. The base FormRecyclerFragment
 * drives loading and paging, and this subclass supplies the request body from getJsonParam, the
 * row layout and the per-row binding. Each row shows the product name, its unit and its budget
 * quantity. On a row click it copies the row's user and company type fields into the extras bundle
 * the base click handler received.
 */
package com.rallanix.ui.finance;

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
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

/**
 * 财评预算
 */
public class FinanceBudgetFragment extends FormRecyclerFragment {

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The filter button has no role on this screen, so it is hidden for every user.
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        // Read-only projects cannot add entries, so the add button is hidden only when the global
        // read-only flag is set.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        Project id = DBManager.getInstance(activity).queryProject();
        // With no stored project the body holds only product_column, e.g. {"product_column":1};
        // otherwise project_id comes first, e.g. {"project_id":...,"product_column":1}.
        if (id != null) {
            jsonObject.addProperty("project_id", id.getPid());
        }
        jsonObject.addProperty("product_column", 1);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(viewHolder, jsonObject, position);
        viewHolder.
                set(R.id.title, "product_name", jsonObject).
                set(R.id.demand_num, String.format(Locale.getDefault(), "计量单位：%s", JsonUtil.get(jsonObject, "product_unit"))).
                set(R.id.purchase_num,
                        String.format(Locale.getDefault(), "预算数量：%s", JsonUtil.get(jsonObject, "product_num")));
    }

    @Override
    public void onRecyclerItemClick(int position, String data, Bundle extra) {
        super.onRecyclerItemClick(position, data, extra);
        JsonObject jsonObject = adapter.get(position);
        String user_type = JsonUtil.get(jsonObject, "user_type");
        String company_type = JsonUtil.get(jsonObject, "company_type");
        String company_type_name = JsonUtil.get(jsonObject, "company_type_name");

        extra.putString("key", user_type);
        // The display name is looked up from user_type in the table that
        // MapConstants.getLinkManType() returns, and stored beside the raw code under "key".
        extra.putString("value", MapConstants.getLinkManType().get(user_type));

        extra.putString("type", company_type);
        extra.putString("TYPE_NAME", company_type_name);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_finance_budget;
    }

    @Override
    protected String getListPath() {
        return "projectdirectcost/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "order_no";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }
}

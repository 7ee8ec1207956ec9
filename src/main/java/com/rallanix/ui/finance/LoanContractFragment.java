/*
 * Lists the company's loan contracts from projectspendcontract/pageListOfDk.json, newest first,
 * with a free-text search box. The search text is sent as both contract code and project name, and
 * the relabelled filter button reloads the list. Each row shows contract name, code, supplier and
 * amount.
 */
package com.rallanix.ui.finance;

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
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;

import java.util.Locale;

public class LoanContractFragment extends FormRecyclerFragment {


    /**
     * Assigned in init; getJsonParam reads it, so request params cannot be built before init has
     * run.
     */
    private EditText et_all_search;
    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称/合同编号");
        TextView tv_filter =view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The filter button becomes the search trigger. The box text reaches the request only
        // through getJsonParam.
        tv_filter.setOnClickListener(view1 -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected String getListPath() {
        return "projectspendcontract/pageListOfDk.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("company_id", SPUtil.get("key_company_id",""));
        // The same trimmed key fills both contract_code and project_name, so an empty box sends
        // empty strings for both. company_id falls back to an empty string when none is stored.
        String key =et_all_search.getText().toString().trim();
        jsonObject.addProperty("contract_code",key);
        jsonObject.addProperty("project_name",key);
        return jsonObject.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_contract;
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The date slot shows the contract code and the state slot shows the supplier from
        // receive_org. For example, a contract_money of 5000 reads 合同金额：5000(元).
        holder.set(R.id.name, "contract_name", jsonObject)
                .set(R.id.date, "contract_code", jsonObject)
                .set(R.id.state, String.format(Locale.getDefault(),"供应商：%s",JsonUtil.get(jsonObject, "receive_org")))
                .set(R.id.contract_money,String.format(Locale.getDefault(),"合同金额：%s(元)",JsonUtil.get(jsonObject, "contract_money")));
    }


    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
    }
}

/*
 * A read-only list of projects linked to one financing institution, whose id is the host
 * activity's "pid" extra. The filter joins that id with the trimmed project-name search, and
 * results are ordered by operate_time, newest first. The add button is hidden. Each row shows the
 * host's company_name extra. Tapping a row opens CreateCooperationProjectActivity with the project
 * and financing ids and names from that row.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

public class CooperationProjectListFragment extends FormRecyclerFragment {

    @Override
    public String getPageTitle() {
        return "合作项目";
    }

    @Override
    protected String getListPath() {
        return "targetfinancelinkproject/pageListByBankId.json";
    }

    /**
     * Set in init and read by getJsonParam for every list request.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // The host activity's pid is sent as finance_id.
        jsonObject.addProperty("finance_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("project_name", et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        // Sorted by operate_time in descending order, so the latest changes come first.
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView t=view.findViewById(R.id.tv_filter);
        t.setVisibility(View.VISIBLE);
        t.setText("搜索");
        // Tapping the search label reloads the list with autoRefresh.
        t.setOnClickListener(v -> autoRefresh());
        // No add action is offered here.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_prohect_management;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // Hides the delete icon, so rows in this list cannot be removed from the list.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The state slot shows user_name and the date slot is blank. The company slot shows the
        // same host extra on every row, not a value from the row data.
        holder.set(R.id.name, "project_name", data).set(R.id.state, "user_name", data).set(R.id.date, "").set(R.id.create, "中标金额(万元):" + JsonUtil.get(data, "winning_bid_money")).set(R.id.company_name, getActivity().getIntent().getExtras().getString("company_name", ""));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle extras) {
        super.onRecyclerItemClick(position, id, extras);
        // These four keys are exactly the extras CreateCooperationProjectActivity reads in
        // initParams.
        extras.putString("project_id",JsonUtil.get(adapter.get(position),"project_id"));
        extras.putString("project_name",JsonUtil.get(adapter.get(position),"project_name"));
        extras.putString("finance_id",JsonUtil.get(adapter.get(position),"finance_id"));
        extras.putString("finance_name",JsonUtil.get(adapter.get(position),"finance_name"));
        readyGo(CreateCooperationProjectActivity.class,extras);
    }
}

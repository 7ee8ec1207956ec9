/*
 * Shows a searchable, paged list of projects with their indirect-cost figures, and opens a
 * per-project funds screen when a row is tapped. getJsonParam builds the list request from the
 * search box text and the company id stored in SPUtil, and results are sorted ascending by
 * project_name. init binds the search box, so it must run before getJsonParam. The search button
 * calls autoRefresh. Each row shows budget, actual and profit-or-loss indirect amounts. A tap
 * copies four project fields into the bundle for CreateProjectStatisticsFundsActivity.
 */
package com.rallanix.ui.oa.statistics;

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

/**
 * 项目间接费用统计
 */
public class ProjectStatisticsFundsFragment extends FormRecyclerFragment {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_member_statistics;
    }

    @Override
    protected String getListPath() {
        return "projectstatistics/pageListForProjectJfCostStatistics.json";
    }

    @Override
    protected String getJsonParam() {
        // The text is read and trimmed on every call, so an empty or whitespace-only box sends an
        // empty project_name.
        String key = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("project_name", key);
        // Falls back to an empty string when no company id has been stored.
        object.addProperty("company_id", SPUtil.get("key_company_id", ""));
        return object.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getOrderName() {
        return "project_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    private EditText et_all_search;

    @Override
    protected void init(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.init(v, savedInstanceState);
        et_all_search = v.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) v.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The listener only calls autoRefresh; the filter itself comes from getJsonParam reading
        // the box.
        tv_filter.setOnClickListener(view -> autoRefresh());
        // The shared layout's add button is hidden on this screen.
        v.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.set(R.id.name, "project_name", item)
                .set(R.id.org_name, "project_manager_name", item)
                .set(R.id.real_chuqin_days, String.format(Locale.getDefault(), "预算金额(元)：%s", JsonUtil.get(item, "indirect_cost_count")))
                .set(R.id.task_cout, String.format(Locale.getDefault(), "实际金额(元)：%s", JsonUtil.get(item, "real_indirect_cost_count")))
                .set(R.id.work_log_cout, String.format(Locale.getDefault(), "盈亏金额(元)：%s", JsonUtil.get(item, "yk_money_count")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle b) {
        super.onRecyclerItemClick(position, pid, b);
        // The status is read from project_status but stored under project_state, so the receiving
        // screen must read that key.
        b.putString("project_id", JsonUtil.get(adapter.get(position), "project_id"));
        b.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        b.putString("project_manager_name", JsonUtil.get(adapter.get(position), "project_manager_name"));
        b.putString("project_state", JsonUtil.get(adapter.get(position), "project_status"));
        readyGo(CreateProjectStatisticsFundsActivity.class,b);
    }
}

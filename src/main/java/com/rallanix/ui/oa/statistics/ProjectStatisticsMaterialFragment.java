/*
 * Lists projects with budgeted, actual and profit-or-loss direct material cost, filtered by
 * project name and the stored company id and sorted ascending by project_name. The search box that
 * init binds feeds getJsonParam, and the search button calls autoRefresh. A tap reopens
 * ProjectStatisticsMaterialActivity with isDetail true and the row's project_id. That activity
 * then shows the per-project material list instead of this screen.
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
 * 项目材料统计
 */
public class ProjectStatisticsMaterialFragment extends FormRecyclerFragment {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_member_statistics;
    }

    @Override
    protected String getListPath() {
        return "projectstatistics/pageListForProjectClCostStatistics.json";
    }

    @Override
    protected String getJsonParam() {
        // The text is re-read and trimmed on every call; empty input sends an empty project_name.
        String key = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("project_name", key);
        // An unset company id goes out as an empty string.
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
        // This must run before any list request, because getJsonParam reads this field.
        et_all_search = v.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) v.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(view -> autoRefresh());
        v.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.set(R.id.name, "project_name", item)
                .set(R.id.org_name, "project_manager_name", item)
                .set(R.id.real_chuqin_days, String.format(Locale.getDefault(), "预算金额(元)：\n%s", JsonUtil.get(item, "direct_cost_count")))
                .set(R.id.task_cout, String.format(Locale.getDefault(), "实际金额(元)：\n%s", JsonUtil.get(item, "real_direct_cost_count")))
                .set(R.id.work_log_cout, String.format(Locale.getDefault(), "盈亏金额(元)：\n%s", JsonUtil.get(item, "yk_money_count")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle b) {
        super.onRecyclerItemClick(position, pid, b);
        // Without isDetail the activity would build this same list fragment again; with it,
        // ProjectStatisticsMaterialActivity picks the detail fragment and its title.
        b.putBoolean("isDetail", true);
        b.putString("project_id", JsonUtil.get(adapter.get(position), "project_id"));
        readyGo(ProjectStatisticsMaterialActivity.class, b);
    }
}

/*
 * Lists projects with received payments, paid amounts and actual profit, filtered by project name
 * and the stored company id and sorted ascending by project_name. getJsonParam builds the request
 * body from the search box that init binds, so init must run first. The search button calls
 * autoRefresh. A tap passes project_id to ProjectStatisticsManagementDetailActivity, whose tabs
 * show the breakdown.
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
 * 项目经营统计
 */
public class ProjectStatisticsManagementFragment extends FormRecyclerFragment {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_member_statistics;
    }

    @Override
    protected String getListPath() {
        return "projectstatistics/pageListForProjectJyStatistics.json";
    }

    @Override
    protected String getJsonParam() {
        // An empty box sends project_name as an empty string; the text is re-read each time the
        // body is built.
        String key = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("project_name", key);
        // company_id defaults to an empty string when none is stored.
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
        // A search runs only when the button is tapped; typing alone does not call autoRefresh.
        tv_filter.setOnClickListener(view -> autoRefresh());
        v.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.set(R.id.name, "project_name", item)
                .set(R.id.org_name, "")
                .set(R.id.real_chuqin_days, String.format(Locale.getDefault(), "收款金额(元)：%s", JsonUtil.get(item, "in_money_count")))
                .set(R.id.task_cout, String.format(Locale.getDefault(), "付款金额(元)：%s", JsonUtil.get(item, "out_money_count")))
                .set(R.id.work_log_cout, String.format(Locale.getDefault(), "实际利润(元)：%s", JsonUtil.get(item, "real_profit_count")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle b) {
        super.onRecyclerItemClick(position, pid, b);
        // Only project_id from the row is added to the bundle before the detail screen is
        // launched.
        b.putString("project_id", JsonUtil.get(adapter.get(position), "project_id"));
        readyGo(ProjectStatisticsManagementDetailActivity.class, b);
    }
}

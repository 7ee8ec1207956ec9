/*
 * Lists projects with their contract price and a readable project status, filtered by project name
 * and the stored company id and sorted ascending by project_name. The search box that init binds
 * feeds getJsonParam, so init must run before any request. The search button calls autoRefresh.
 * Tapping a row serializes the whole row with Gson into the json extra for
 * CreateProjectStatisticsManagerActivity.
 */
package com.rallanix.ui.oa.statistics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;

import java.util.Locale;

/**
 * 项目管理统计
 */
public class ProjectStatisticsManagerFragment extends FormRecyclerFragment {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_member_statistics;
    }

    @Override
    protected String getListPath() {
        return "projectstatistics/pageListForProjectManageStatistics.json";
    }

    @Override
    protected String getJsonParam() {
        // The trimmed text is read on each call; a blank box yields an empty project_name.
        String key = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("project_name", key);
        // A missing company id is sent as an empty string.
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
        tv_filter.setOnClickListener(view -> autoRefresh());
        v.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // The raw project_status code passes through MapConstants.matchProjectStatus before
        // display. The task_cout view, which holds a third figure in the sibling screens, is
        // hidden because only two figures are shown here.
        holder.set(R.id.name, "project_name", item)
                .set(R.id.org_name, "project_manager_name", item)
                .set(R.id.real_chuqin_days, String.format(Locale.getDefault(), "项目造价(元)：%s", JsonUtil.get(item, "contract_money")))
                .set(R.id.work_log_cout, String.format(Locale.getDefault(), "项目状态：%s", MapConstants.matchProjectStatus(JsonUtil.get(item, "project_status"))))
                .setVisibility(R.id.task_cout, View.GONE);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle b) {
        super.onRecyclerItemClick(position, pid, b);
        // The full row is passed as JSON text instead of as single fields, so the next screen can
        // read any of its columns.
        b.putString("json", new Gson().toJson(adapter.get(position)));
        readyGo(CreateProjectStatisticsManagerActivity.class, b);
    }
}

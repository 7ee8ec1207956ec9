/*
 * Lists projects with days under construction, days remaining and days overdue, filtered by
 * project name and the stored company id and sorted ascending by project_name. getJsonParam reads
 * the search box that init binds, so init must run first. The search button calls autoRefresh. A
 * tap sends the whole row as Gson JSON to CreateProjectStatisticsProgressActivity.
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
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;

import java.util.Locale;

/**
 * 进度统计
 */
public class ProjectStatisticsProgressFragment extends FormRecyclerFragment {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_member_statistics;
    }

    @Override
    protected String getListPath() {
        return "projectstatistics/pageListForProjectJdStatistics.json";
    }

    @Override
    protected String getJsonParam() {
        // The text is trimmed on each call; an empty box means an empty project_name is sent.
        String key = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("project_name", key);
        // Uses an empty string if no company id is stored.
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
        // Only the button starts a search; nothing here listens to typing.
        tv_filter.setOnClickListener(view -> autoRefresh());
        v.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // do_days, undo_days and over_days fill the three figure slots of the shared row layout,
        // in that order.
        holder.set(R.id.name, "project_name", item)
                .set(R.id.org_name, "project_manager_name", item)
                .set(R.id.real_chuqin_days, String.format(Locale.getDefault(), "施工天数(天)：%s", JsonUtil.get(item, "do_days")))
                .set(R.id.task_cout, String.format(Locale.getDefault(), "剩余天数(天)：%s", JsonUtil.get(item, "undo_days")))
                .set(R.id.work_log_cout, String.format(Locale.getDefault(), "超期天数(天)：%s", JsonUtil.get(item, "over_days")));

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle b) {
        super.onRecyclerItemClick(position, pid, b);
        // The row is serialized in full, so the next screen receives every field of the row, not
        // just an id.
        b.putString("json", new Gson().toJson(adapter.get(position)));
        readyGo(CreateProjectStatisticsProgressActivity.class, b);
    }
}

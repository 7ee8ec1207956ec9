/*
 * Lists the materials used on one project, sorted ascending by project_name. Each row shows
 * budgeted, actual and profit-or-loss quantity and amount. initParams stores project_id from the
 * launching intent, and getJsonParam sends only that id, with no search text or company id. A tap
 * serializes the row with Gson for CreateProjectStatisticsMaterialDetailActivity.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

/**
 * 项目材料统计详情
 */
public class ProjectStatisticsMaterialDetailFragment extends FormRecyclerFragment {
    /**
     * Set in initParams; it is an empty string when the launching bundle has no project_id.
     */
    String project_id;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_data_statistics;
    }

    @Override
    protected String getListPath() {
        return "projectstatistics/pageListForProjectClProductCostStatistics.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject object = new JsonObject();
        // This is the whole filter, and it relies on initParams having already run.
        object.addProperty("project_id", project_id);
        return object.toString();
    }

    @Override
    protected String getOrderName() {
        return "project_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras() is dereferenced directly, so this screen must be started with a bundle, as
        // ProjectStatisticsMaterialFragment does.
        project_id = intent.getExtras().getString("project_id", "");
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // Each label ends in a newline so that its value prints on a second line of the cell.
        holder.set(R.id.name, "product_name", item)
                .set(R.id.org_name, "product_unit", item)
                .set(R.id.real_chuqin_days, String.format(Locale.getDefault(), "预算数量：\n%s", JsonUtil.get(item, "product_num")))
                .set(R.id.task_cout, String.format(Locale.getDefault(), "实际数量：\n%s", JsonUtil.get(item, "real_product_num")))
                .set(R.id.work_log_cout, String.format(Locale.getDefault(), "盈亏数量：\n%s", JsonUtil.get(item, "yk_product_num")))
                .set(R.id.product_total_money, String.format(Locale.getDefault(), "预算金额(元)：\n%s", JsonUtil.get(item, "product_total_money")))
                .set(R.id.real_product_total_money, String.format(Locale.getDefault(), "实际金额(元)：\n%s", JsonUtil.get(item, "real_product_total_money")))
                .set(R.id.yk_money_count, String.format(Locale.getDefault(), "盈亏金额(元)：\n%s", JsonUtil.get(item, "yk_money_count")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle b) {
        super.onRecyclerItemClick(position, pid, b);
        // The whole row is passed as JSON text under the json key.
        b.putString("json", new Gson().toJson(adapter.get(position)));
        readyGo(CreateProjectStatisticsMaterialDetailActivity.class, b);
    }
}

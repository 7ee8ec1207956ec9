/*
 * Shows the approval history of one spending request, one row per recorded opinion. The spend
 * detail id comes from the "pid" extra and is sent as the only filter in the list request. Each
 * row shows the task stage, the opinion and the last modified time.
 */
package com.rallanix.ui.finance.work.money;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class UseMoneyOpinionListFragment extends FormRecyclerFragment {
    /**
     * Null when the intent has no "pid" extra, because no default is given there.
     */
    String spend_detail_id;

    @Override
    protected String getListPath() {
        return "projectidea/pageList.json";
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_review;
    }

    @Override
    protected String getOrderName() {
        // Rows are ordered by project_id ascending.
        return "project_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spend_detail_id", spend_detail_id);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        spend_detail_id = intent.getExtras().getString("pid");
    }

    @Override
    public String getPageTitle() {
        return "审批历史";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // The TextView is looked up first because parseIdea takes it along with the raw idea
        // value.
        TextView tvRight = (TextView) holder.getView(R.id.tv_right);
        holder.set(R.id.tv_left, MapConstants.parseTaskId(JsonUtil.get(data, "task_id")))
                .set(R.id.tv_right, parseIdea(JsonUtil.get(data, "idea"), tvRight))
                .set(R.id.tv_time, JsonUtil.get(data, "last_modify_time"));
    }
}

/*
 * Lists the review opinions for one credit record. It posts {"project_credit_id": credit_id} to
 * projectidea/pageList.json, sorted ascending by project_credit_id. Each row shows the task stage
 * through MapConstants.parseTaskId, the idea text through parseIdea, and the last modify time.
 */
package com.rallanix.ui.finance.work.credit;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class CreditOpinionListFragment extends FormRecyclerFragment {
    int type;
    private String credit_id;

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getOrderName() {
        return "project_credit_id";
    }

    @Override
    public String getPageTitle() {
        return "审核意见";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // credit_id comes from the "CREDIT_ID" extra and is not checked here, so a missing extra
        // sends the filter with no id.
        jsonObject.addProperty("project_credit_id", credit_id);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Bundle.getString without a default returns null when "CREDIT_ID" is absent. type falls
        // back to 0.
        credit_id = intent.getExtras().getString("CREDIT_ID");
        type = intent.getExtras().getInt("type", 0);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_review;
    }

    @Override
    protected String getListPath() {
        return "projectidea/pageList.json";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // parseIdea is given the right-hand TextView as well as the raw idea string.
        holder.set(R.id.tv_left, MapConstants.parseTaskId(JsonUtil.get(item, "task_id")))
                .set(R.id.tv_right, parseIdea(JsonUtil.get(item, "idea"), (TextView) holder.getView(R.id.tv_right)))
                .set(R.id.tv_time, JsonUtil.get(item, "last_modify_time"));
    }

}

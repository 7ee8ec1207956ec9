/*
 * Lists the decision approval records of one project, sorted by check time. Each row shows the
 * checker, the time, the mapped decision state and the reason, with its delete icon hidden. The
 * project id comes from the intent's "pid" extra and is the only filter sent with each page
 * request.
 */
package com.rallanix.ui.oa.resource.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class ApprovalListFragment extends FormRecyclerFragment {

    String project_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Null when the intent carries no "pid" extra.
        project_id = intent.getStringExtra("pid");
    }

    @Override
    protected String getListPath() {
        return "targetdecisionrecord/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_intention_project_approval_list;
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_id", project_id);
        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        return "check_time";
    }

    @Override
    protected String getOrderType() {
        // Ascending, so with check_time as the order field the earliest check is listed first.
        return "asc";
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // stateColor gets the raw audit_state value and the audit_state view. The text of that
        // same view is then set below through MapConstants.matchDecisionFromKey rather than from
        // the raw value.
        String state = JsonUtil.get(data, "audit_state");
        stateColor(state, (TextView) holder.getView(R.id.audit_state));
        holder.set(R.id.check_user_name, JsonUtil.get(data, "check_user_name"))
                .set(R.id.check_time, JsonUtil.get(data, "check_time"))
                .set(R.id.audit_state, MapConstants.matchDecisionFromKey(data, "audit_state"))
                .set(R.id.audit_reason, JsonUtil.get(data, "audit_reason"));
    }

    @Override
    public String getPageTitle() {
        return "决策审批记录";
    }
}

/*
 * Lets the user pick a group of the current project and returns it to the calling screen. The
 * request filters by the project_id of the project stored in the local database, and each row
 * shows only group_name. When the list is empty, tapping the empty view opens group creation.
 * Tapping a row converts it to SelectGroupBean and returns it as the "data" extra with RESULT_OK,
 * then closes the host activity.
 */
package com.rallanix.module.saas.projectmanage.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.bean.SelectGroupBean;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.saas.projectmanage.attendance.group.CreateGroupActivity;
import com.rallanix.utils.JsonUtil;

/**
 * Describe : 选择班组
 */
public class SelectGroupFragment extends FormRecyclerFragment {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    protected String getListPath() {
        return "projectgroup/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // With no stored project, no project_id filter is sent and the request body is "{}".
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        return jsonObject.toString();
    }

    @Override
    public <D> void dataSuccess(int actionId, String msg, HttpResponse<D> response) {
        super.dataSuccess(actionId, msg, response);
        // Set again after each successful load; tapping the empty view opens CreateGroupActivity.
        setNoDataClickListener(v -> create(CreateGroupActivity.class));
    }

    @Override
    protected String getShowNoResultText() {
        return "暂无班组，点我添加哦";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        ((TextView) holder.itemView).setText(JsonUtil.get(data, "group_name"));
    }

    @Override
    protected String getOrderName() {
        return "project_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Gson maps the row JSON onto SelectGroupBean, and fields missing from the row keep their
        // default values.
        SelectGroupBean selectGroupBean = new Gson().fromJson(adapter.get(position), SelectGroupBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", selectGroupBean);
        // The bundle filled by the base click handler is added to the same result intent alongside
        // "data".
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}

/*
 * Lists the user's quality projects from projectqualityproblem/queryMyProjectList.json, newest
 * operate_time first, showing project_name and hiding the delete and create views. Tapping a row
 * returns it as a QualityProjectBean under "data" with RESULT_OK. It also posts the bean as a
 * SELECT_QUALITY_PROJECT event before the activity finishes.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.QualityProjectBean;
import com.rallanix.utils.EventBusUtil;

import java.util.Map;

public class SelectQualityProjectFragment extends FormRecyclerFragment {
    @Override
    protected String getListPath() {
        return "projectqualityproblem/queryMyProjectList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_quality_project;
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Fetches with request code 1006 and the base list type; this class leaves the response
        // handling to the base fragment.
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(viewHolder, jsonObject, position);
        // Two setVisibility forms are used: one takes a View constant, the other a boolean.
        viewHolder.setVisibility(R.id.iv_delete, View.GONE);
        viewHolder.set(R.id.name, "project_name", jsonObject);
        viewHolder.setVisibility(R.id.create, false);
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onRecyclerItemClick(int position, String item, Bundle bundle) {
        super.onRecyclerItemClick(position, item, bundle);
        QualityProjectBean itemJson = new Gson().fromJson(adapter.get(position), QualityProjectBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", itemJson);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        // Posting the event as well as setting the result lets EventBus subscribers receive the
        // chosen project.
        EventBusUtil.post(EventConstants.SELECT_QUALITY_PROJECT, itemJson);
        activity.finish();
    }
}

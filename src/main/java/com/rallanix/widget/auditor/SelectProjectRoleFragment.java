/*
 * Lists project roles from projectrole/pageList.json, sorted by order_no ascending, and shows each
 * role_name in a simple row. Tapping a row converts it to a ProjectRoleBean, returns it under
 * "data" with RESULT_OK and closes the activity.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.ProjectRoleBean;
import com.rallanix.utils.JsonUtil;

/**
 * 选择项目角色
 */
public class SelectProjectRoleFragment extends FormRecyclerFragment {
    @Override
    protected String getListPath() {
        return "projectrole/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(viewHolder, jsonObject, position);
        // The item layout's root view must be a TextView, since the whole row is cast to one.
        TextView textView = (TextView) viewHolder.itemView;
        textView.setText(JsonUtil.get(jsonObject, "role_name"));
    }

    @Override
    protected String getOrderName() {
        return "order_no";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public void onRecyclerItemClick(int position, String item, Bundle bundle) {
        super.onRecyclerItemClick(position, item, bundle);
        // Gson maps the row's JSON fields onto ProjectRoleBean by field name.
        ProjectRoleBean role = new Gson().fromJson(adapter.get(position), ProjectRoleBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", role);
        // Extras that the base click handler put into bundle travel in the same result intent as
        // "data".
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

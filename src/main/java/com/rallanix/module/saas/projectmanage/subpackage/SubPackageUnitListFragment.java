/*
 * Lists the project groups of the current project and hands the tapped one back to the caller.
 * Unlike the contract picker, it keeps whatever parameters the base class adds and only appends
 * project_id when a project is stored. Rows are parsed as a list of JsonObject and show
 * group_name. A tap converts the row to ProjectGroup and finishes with RESULT_OK.
 */
package com.rallanix.module.saas.projectmanage.subpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.bean.ProjectGroup;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SubPackageUnitListFragment extends FormRecyclerFragment {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null)
            params.put("project_id", project.getPid());
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        presenter.fetchData(1006, getListPath(), params, true, getType());
    }

    @Override
    protected String getListPath() {
        return "projectgroup/list.json";
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the List<JsonObject> generic type at runtime, so
        // the response parses into row objects.
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemObject, int position) {
        TextView tv_data = (TextView) holder.itemView;
        tv_data.setText(JsonUtil.get(itemObject, "group_name"));
    }

    @Override
    public void onRecyclerItemClick(int pos, String entityId, Bundle bundle) {
        super.onRecyclerItemClick(pos, entityId, bundle);
        ProjectGroup projectGroup = new Gson().fromJson(adapter.get(pos), ProjectGroup.class);
        Intent intent = new Intent();
        // The caller gets the chosen ProjectGroup under "data", plus the tap bundle's extras.
        intent.putExtra("data", projectGroup);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

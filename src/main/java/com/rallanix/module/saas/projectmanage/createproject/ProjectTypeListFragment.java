/*
 * Lists dictionary entries of one fixed type from dict/list.json and returns the tapped entry to
 * the caller. Each request adds the dict_type_id filter, and rows show dict_name. A tap turns the
 * row JSON into a ProjectType, puts it in the result intent together with the click extras, and
 * finishes the activity.
 */
package com.rallanix.module.saas.projectmanage.createproject;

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
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ProjectTypeListFragment extends FormRecyclerFragment {
    private static final String TAG = "ProjectTypeListFragment";

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        ((TextView) holder.itemView).setText(JsonUtil.get(item, "dict_name"));
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // Constant type id sent on every list request to choose which dictionary's entries come
        // back.
        params.put("dict_type_id", "10039d0b78f649b4bb6affadb77156f9");

    }

    @Override
    protected void loadData(Map<String, Object> otherParams) {
        presenter.fetchData(1006, getListPath(), otherParams, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle extra) {
        super.onRecyclerItemClick(position, pid, extra);
        JsonObject item = adapter.get(position);
        ProjectType projectType = new Gson().fromJson(item, ProjectType.class);
        Intent intent = new Intent();
        // The extra bundle is merged after the data extra, so a "data" key inside extra would
        // replace the ProjectType.
        intent.putExtra("data", projectType);
        intent.putExtras(extra);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    protected String getListPath() {
        return "dict/list.json";
    }
}

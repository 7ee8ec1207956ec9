/*
 * Lists quality problem categories, newest first by create_time, with a name search, and returns
 * the tapped category to the caller. The search button calls autoRefresh, which reloads the list
 * with the trimmed search text that getJsonParam puts in the "name" field. A tap turns the row's
 * JSON into a SelectProblemClassifyBean, returns it under "data" with RESULT_OK and closes the
 * host activity.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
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
import com.rallanix.bean.SelectProblemClassifyBean;

/**
 * 问题分类列表
 */
public class SelectProblemClassifyFragment extends FormRecyclerFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_quality_standrad;
    }

    private EditText et_all_search;

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // This screen only selects, so the add button from the shared layout is hidden.
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索分类名称");
        TextView tv_filter = (TextView) rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> autoRefresh());
    }

    @Override
    protected String getJsonParam() {
        // The text is trimmed, so input made only of spaces sends an empty name.
        String name = et_all_search.getText().toString().trim();
        JsonObject param = new JsonObject();
        param.addProperty("name", name);
        return param.toString();
    }

    @Override
    protected String getListPath() {
        return "projectqualitytype/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.set(R.id.name, "name", item)
                .set(R.id.creator_name, "creator_name", item);
        // The shared item layout has a delete icon, which is hidden because this list only
        // selects.
        holder.setVisibility(R.id.iv_delete, View.GONE);
    }

    @Override
    public void onRecyclerItemClick(int pos, String tag, Bundle bundle) {
        super.onRecyclerItemClick(pos, tag, bundle);
        SelectProblemClassifyBean bean = new Gson().fromJson(adapter.get(pos), SelectProblemClassifyBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        // Extras from the click bundle are merged in next to the "data" bean for the caller to
        // read.
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

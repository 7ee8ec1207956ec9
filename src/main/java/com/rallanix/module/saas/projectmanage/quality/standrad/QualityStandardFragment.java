/*
 * Lists quality standards page by page, newest create_time first, filtered by a name search box,
 * with add, open and delete actions. init wires the add button to CreateQualityStandardActivity,
 * hides it for read-only projects, and sets up the search box and a filter control that reloads
 * the list. On each load, getJsonParam sends the trimmed search text as "name". Tapping a row
 * opens the same form activity with the bundle filled by the inherited click handler.
 */
package com.rallanix.module.saas.projectmanage.quality.standrad;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.GlobalVariable;

public class QualityStandardFragment extends
        FormRecyclerFragment {

    private EditText et_all_search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "projectqualitystandard/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_quality_standrad;
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getJsonParam() {
        JsonObject object = new JsonObject();
        // Relies on init having assigned et_all_search; an empty box sends an empty name.
        object.addProperty("name", et_all_search.getText().toString().trim());
        return object.toString();
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        readyGo(CreateQualityStandardActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        return "projectqualitystandard/delete.json";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> QualityStandardFragment.this.create(CreateQualityStandardActivity.class));
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索标准名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        // Tapping filter reruns the list load, which reads the search box again through
        // getJsonParam.
        tv_filter.setOnClickListener(v -> QualityStandardFragment.this.autoRefresh());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        super.onBindViewHolder(holder, itemData, position);
        holder.set(R.id.name, "name", itemData)
                .set(R.id.creator_name, "creator_name", itemData);
        // Both branches are needed because a recycled holder keeps the visibility set for the row
        // it showed before.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        }


    }
}

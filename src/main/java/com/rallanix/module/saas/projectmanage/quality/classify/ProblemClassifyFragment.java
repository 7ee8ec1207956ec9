/*
 * Lists problem classifications page by page from the server, newest first by create_time, and
 * lets the user search by name and add, open or delete entries. init wires the add button to open
 * CreateProblemClassifyActivity and the filter button to refresh the list. getJsonParam reads the
 * search box each time the base class asks for request parameters. In a read-only project, the add
 * button and each row's delete icon are hidden.
 */
package com.rallanix.module.saas.projectmanage.quality.classify;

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

public class ProblemClassifyFragment extends FormRecyclerFragment {
    /**
     * Assigned in init, and getJsonParam reads it, so parameters can only be built after init has
     * run.
     */
    private EditText et_all_search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_quality_standrad;
    }

    @Override
    protected String getListPath() {
        return "projectqualitytype/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // The text is trimmed before it is sent, so an empty or all-space box sends an empty name.
        jsonObject.addProperty("name",et_all_search.getText().toString().trim());
        return jsonObject.toString();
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
    protected String getDeletePath() {
        return "projectqualitytype/delete.json";
    }
    @Override
    public void onRecyclerItemClick(int pos, String pid, Bundle bundle) {
        super.onRecyclerItemClick(pos, pid, bundle);

        // Opens the form with the same bundle the base click handler received.
        readyGo(CreateProblemClassifyActivity.class, bundle);
    }


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            create(CreateProblemClassifyActivity.class);
        });
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索分类名称");

        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> {
            // The filter button only triggers a refresh. The search text is not sent until
            // parameters are next built.
            autoRefresh();
        });

    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int postion) {
        super.onBindViewHolder(viewHolder, jsonObject, postion);
        viewHolder.set(R.id.name, "name",jsonObject).set(R.id.creator_name, "creator_name",jsonObject);

        // Both branches set visibility because row views are recycled, so a reused view must be
        // reset either way.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            viewHolder.setVisibility(R.id.iv_delete, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.iv_delete, View.VISIBLE);
        }
    }
}

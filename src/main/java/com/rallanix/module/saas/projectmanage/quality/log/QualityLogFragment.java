/*
 * Lists quality records page by page, newest first by operate_time, and lets the user search by
 * project name plus a position filter held in a collapsible panel. init wires the add, filter and
 * more buttons, then initSearch fills the panel with one edit cell through MultipleMoreAdapter.
 * getJsonParam reads the search box and that cell whenever request parameters are built. Opening a
 * row passes its data_status on to CreateQualityLogActivity, which uses it to decide which save
 * controls to show. Read-only projects hide the add button and the delete icons.
 */
package com.rallanix.module.saas.projectmanage.quality.log;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class QualityLogFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    /**
     * Rebuilt by each initSearch call, which also clears the search box.
     */
    MultipleMoreAdapter adapterMore;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_quality_log;
    }

    @Override
    protected String getListPath() {
        return "projectqualityrecord/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_name",et_all_search.getText().toString().trim());
        // Reads the first filter cell. initSearch always creates exactly one cell, so index 0
        // exists once initSearch has run.
        jsonObject.addProperty("position",adapterMore.getData().get(0).value);
        return jsonObject.toString();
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
    protected String getDeletePath() {
        return "projectqualityrecord/delete.json";
    }
    @Override
    public void onRecyclerItemClick(int pos, String pid, Bundle bundle) {
        super.onRecyclerItemClick(pos, pid, bundle);
        // Copies the clicked row's status into the bundle, where CreateQualityLogActivity reads it
        // in initParams.
        bundle.putString("data_status", JsonUtil.get(adapter.get(pos), "data_status"));
        readyGo(CreateQualityLogActivity.class, bundle);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            create(CreateQualityLogActivity.class);
        });

        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");

        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        // Runs after et_all_search is assigned, because initSearch clears its text.
        initFilterLayout(view);
    }


    /**
     * Starts as false, so the first tap on the more button shows the filter panel and the next tap
     * hides it.
     */
    private boolean isLlFilterVisiblity;

    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> {
            filterSearch();
        });

        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        et_all_search.setText("");
        List<MultipleMoreBean> multipleMoreBeans = new ArrayList<>();
        // A single edit cell with hint text and no starting value; getJsonParam sends its value as
        // position.
        multipleMoreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索检查部位", null));
        // Uses a two-column grid, although the list holds only one cell.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(multipleMoreBeans);
        recyclerViewMore.setAdapter(adapterMore);
    }
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;

    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int postion) {
        super.onBindViewHolder(viewHolder, jsonObject, postion);
        viewHolder.set(R.id.position, "position",jsonObject).set(R.id.project_name, "project_name",jsonObject);
        // Passes the row's status and its status TextView to the base class's dataState.
        dataState(JsonUtil.get(jsonObject, "data_status"), (TextView) viewHolder.getView(R.id.data_status));
        // Both branches set visibility because recycled row views must be reset either way.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            viewHolder.setVisibility(R.id.iv_delete, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.iv_delete, View.VISIBLE);
        }
    }
}

/*
 * Lists the projects linked to one guarantee company, identified by the host intent's "pid" extra,
 * filtered by the project name typed in the search box. The search button refreshes the list with
 * the current text, and the add button is hidden. Tapping a row opens the project form with that
 * row's project and financing ids and names. The base list fragment reads the list path and the
 * order settings.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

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
import com.rallanix.ui.oa.resource.business.financial.CreateCooperationProjectActivity;
import com.rallanix.utils.JsonUtil;

public class CooperationProjectListFragment extends FormRecyclerFragment {
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guarantee_id", getActivity().getIntent().getStringExtra("pid"));
        // Trimmed, so input of only whitespace filters by an empty name.
        jsonObject.addProperty("project_name", et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });

        // No add button on this list, so links cannot be created from it.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(viewHolder, jsonObject, position);
        // The delete icon is hidden on every row.
        viewHolder.setVisibility(R.id.iv_delete, View.GONE);
        // The state slot carries user_name and the create slot carries the winning bid amount with
        // its label. company_name comes from the host intent and is empty if absent.
        viewHolder.set(R.id.name, "project_name", jsonObject)
                .set(R.id.state, "user_name", jsonObject)
                .set(R.id.date, "")
                .set(R.id.create, "中标金额(万元):" + JsonUtil.get(jsonObject, "winning_bid_money"))
                .set(R.id.company_name, getActivity().getIntent().getExtras().getString("company_name", ""));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Both sides of the link, project and finance, each as id and name, are passed into the
        // bundle for the opened form.
        bundle.putString("project_id", JsonUtil.get(adapter.get(position), "project_id"));
        bundle.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        bundle.putString("finance_id", JsonUtil.get(adapter.get(position), "finance_id"));
        bundle.putString("finance_name", JsonUtil.get(adapter.get(position), "finance_name"));
        readyGo(CreateCooperationProjectActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_prohect_management;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "targetfinancelinkproject/pageListByGuaranteeId.json";
    }

    @Override
    protected String getOrderName() {
        // The list is sorted by project name, ascending.
        return "project_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public String getPageTitle() {
        return "合作项目";
    }

}

/*
 * Lists the projects of one company, taking the company name and pid from the hosting activity's
 * intent, newest operation first. The keyword box filters by project name when search is tapped.
 * Both the add button and a row tap open CreateBusinessProjectActivity with the same company
 * context in the bundle.
 */
package com.rallanix.ui.oa.resource.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class BusinessProjectListFragment extends FormRecyclerFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        return "项目列表";
    }

    private EditText et_all_search;


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");

        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());

        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The host intent's "pid" extra is forwarded under the key company_pid, which is the
            // name the create screen is given here.
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("company_pid", getActivity().getIntent().getStringExtra("pid"));
            create(CreateBusinessProjectActivity.class, bundle);
        });

    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_prohect_management;
    }

    @Override
    protected String getListPath() {
        return "targetproject/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    /**
     * Every query is scoped to the host company's pid, so rows from other companies are not
     * requested. The keyword is trimmed before it is sent.
     */
    @Override
    protected String getJsonParam() {
        final String keyword = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("company_pid", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("project_name", keyword);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonEl, int position) {
        super.onBindViewHolder(holder, jsonEl, position);
        // The delete icon is hidden on every row, which matches the empty delete path below.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.name, "project_name", jsonEl)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(jsonEl, "visit_status")))
                .set(R.id.date, "last_visit_time", jsonEl)
                .set(R.id.company_name, "construction_unit", jsonEl)
                .set(R.id.create, "中标金额(万元):" + JsonUtil.get(jsonEl, "winning_bid_money"));
    }


    @Override
    public void onRecyclerItemClick(int position, String item, Bundle bundle) {
        super.onRecyclerItemClick(position, item, bundle);
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("pid"));
        // A tap reuses the create screen, with the company context added to the bundle the base
        // class filled in.
        readyGo(CreateBusinessProjectActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        // Returns an empty path, which leaves this list with no delete endpoint.
        return "";
    }
}

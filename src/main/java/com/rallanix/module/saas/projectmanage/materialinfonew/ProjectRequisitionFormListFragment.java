/*
 * Lets the user pick materials from a project's direct-cost list and returns the picks to the
 * calling activity. newInstance packs the ids and any earlier selection into the arguments, and
 * initParams unpacks them and indexes the selection by pid. Each row's add button puts a new
 * ProjectDirectCostBean into that index. The commit button copies the index back into the list,
 * sets it as the RESULT_OK extra and finishes the activity. init shows the selection count, so
 * initParams must already have built the index.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.app.Activity;
import android.content.Intent;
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
import com.rallanix.bean.ProjectDirectCostBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 物资管理列表
 */
public class ProjectRequisitionFormListFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    private TextView tvSelect;
    private String project_id;
    private String requisition_form_id;
    private String product_code;
    private ArrayList<ProjectDirectCostBean> mSelectedLists;
    /**
     * Selection keyed by pid in insertion order; this map, not mSelectedLists, is what the add
     * buttons change and the commit button returns.
     */
    LinkedHashMap<String, ProjectDirectCostBean> mSelectedMaps;

    public static ProjectRequisitionFormListFragment newInstance(String project_id, String requisition_form_id, String product_code, ArrayList<ProjectDirectCostBean> selectedList) {
        ProjectRequisitionFormListFragment fragment = new ProjectRequisitionFormListFragment();
        Bundle args = new Bundle();
        args.putString("project_id", project_id);
        args.putString("requisition_form_id", requisition_form_id);
        args.putString("product_code", product_code);
        args.putParcelableArrayList("EXTRA_PROJECT_DIC", selectedList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Expects arguments set by newInstance; getArguments() is dereferenced without a null
        // check.
        project_id = getArguments().getString("project_id");
        product_code = getArguments().getString("product_code");
        requisition_form_id = getArguments().getString("requisition_form_id");
        mSelectedLists = getArguments().getParcelableArrayList("EXTRA_PROJECT_DIC");
        if (mSelectedLists == null) {
            mSelectedLists = new ArrayList<>();
        }
        mSelectedMaps = new LinkedHashMap<>();
        // A pid repeated in the incoming list keeps its first position but takes the later bean:
        // [A(pid 1), B(pid 2), A2(pid 1)] gives {1: A2, 2: B}, a count of 2.
        for (int i = 0; i < mSelectedLists.size(); i++) {
            mSelectedMaps.put(mSelectedLists.get(i).pid, mSelectedLists.get(i));
        }
    }

    @Override
    protected String getListPath() {
        return "projectdirectcost/pageListByProjectId.json";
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
    protected int getItemLayoutId() {
        return R.layout.item_requisition_form;
    }

    @Override
    protected String getJsonParam() {
        // Filters by product name, sent as an empty string when the box is blank; init must have
        // run for the search box field to be set.
        String product_name = et_all_search.getText().toString().trim();
        JsonObject jObject = new JsonObject();
        jObject.addProperty("project_id", project_id);
        jObject.addProperty("product_name", product_name);
        return jObject.toString();
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索物资名称");
        TextView tv_filter = (TextView) (rootView.findViewById(R.id.tv_filter));
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(view -> autoRefresh());
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        tvSelect = (TextView) rootView.findViewById(R.id.tv_desc);
        tvSelect.setText("已选物资种类:" + mSelectedMaps.size() + "项");

        rootView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The list is rebuilt from the map in insertion order, so earlier picks come
                // first. It is returned under the same EXTRA_PROJECT_DIC key it arrived with.
                mSelectedLists.clear();
                mSelectedLists.addAll(mSelectedMaps.values());
                LogUtil.w(mSelectedLists.toString());
                intent.putParcelableArrayListExtra("EXTRA_PROJECT_DIC", mSelectedLists);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_commit_desc;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, final JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        // Quantity and unit are joined with no space, so 10 and kg give "可申请数量：10kg"; tv_posi is
        // one-based, so position 0 shows "1".
        holder
                .set(R.id.tv_type, String.format(Locale.getDefault(), "规格型号：%s", JsonUtil.get(jsonObject, "product_model")))
                .set(R.id.tv_num, String.format(Locale.getDefault(), "可申请数量：%s%s", JsonUtil.get(jsonObject, "product_num"), JsonUtil.get(jsonObject, "product_unit")))
                .set(R.id.tv_name, "product_name", jsonObject)
                .set(R.id.tv_posi, position + 1 + "");
        holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast appears on every tap, even when the pid is already selected and
                // nothing changes.
                ToastUtil.show(activity, "已添加");

                if (mSelectedMaps.containsKey(JsonUtil.get(jsonObject, "pid"))) {
                    return;
                } else {
                    ProjectDirectCostBean bean = new ProjectDirectCostBean();
                    // pid and direct_cost_id both take the row's pid, while project_id,
                    // requisition_form_id and product_code come from the arguments rather than the
                    // row; go_receiver_num starts at 0.
                    bean.pid = JsonUtil.get(jsonObject, "pid");
                    bean.project_id = project_id;
                    bean.requisition_form_id = requisition_form_id;
                    bean.product_code = product_code;
                    bean.product_name = JsonUtil.get(jsonObject, "product_name");
                    bean.product_model = JsonUtil.get(jsonObject, "product_model");
                    bean.product_unit = JsonUtil.get(jsonObject, "product_unit");
                    bean.product_demand = JsonUtil.get(jsonObject, "product_demand");
                    bean.product_num = JsonUtil.get(jsonObject, "product_num");
                    bean.direct_cost_id = JsonUtil.get(jsonObject, "pid");
                    bean.go_receiver_num = 0;
                    mSelectedMaps.put(bean.pid, bean);
                    // Only a newly added pid updates the counter.
                    tvSelect.setText("已选物资种类:" + mSelectedMaps.size() + "项");
                    return;
                }

            }
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        // Row taps only run the base handler; selection is done through each row's add button.
        super.onRecyclerItemClick(position, id, bundle);
    }
}

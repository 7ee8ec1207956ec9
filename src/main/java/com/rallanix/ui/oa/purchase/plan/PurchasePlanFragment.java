/*
 * Lists purchase plans with the newest operate_time first. A search box filters by plan code, and
 * a one-item filter panel filters by purchase state. The search text and the chosen status are
 * sent together through getJsonParam whenever the list refreshes. Adding a plan first asks the
 * server which approval flows exist for the purchase plan business code, and dataSuccess picks the
 * next screen from how many come back. Tapping a row opens the detail screen with the row's
 * status, release flag and supplier name.
 */
package com.rallanix.ui.oa.purchase.plan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.module.saas.projectmanage.materialinfo.CreatePurchasePlanActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 采购计划
 */
public class PurchasePlanFragment extends FormRecyclerFragment {

    /**
     * Request tag for the approval-flow lookup started by loadMultiType.
     */
    private static final int TAG_DICT = 100289;

    private EditText et_all_search;
    /**
     * Purchase state filter value: empty after initSearch, and set from the state dialog.
     */
    String status;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Starts as false, so the first tap on tv_more shows the filter panel and the next tap hides
     * it.
     */
    private boolean isLlFilterVisiblity;

    MultipleMoreAdapter adapterMore;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // A tap on add first looks up approval flows instead of opening the create screen
        // directly.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> loadMultiType());
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索编号");

        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        // tv_filter applies the current search text and status by refreshing the list.
        tv_filter.setOnClickListener(v -> autoRefresh());

        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());

        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resets both filter inputs and rebuilds the panel, which also puts back the state item's
        // original title.
        et_all_search.setText("");
        status = "";

        List<MultipleMoreBean> moreBeans = new ArrayList<>();
        moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "采购状态", v -> showCompanyType()));

        // A single column, which fits the one filter entry.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        adapterMore = new MultipleMoreAdapter(moreBeans);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showCompanyType() {
        MapDialogFragment dialogFragment = MapDialogFragment.newInstance(MapConstants.getPurchaseState());
        // The chosen value becomes the status filter, and its text replaces the title of item 0
        // (the only entry initSearch creates) before the list reloads.
        dialogFragment.setOnMapClickListener((value, text) -> {
            status = value;
            adapterMore.getData().get(0).title = text;
            adapterMore.notifyItemChanged(0);
            autoRefresh();
        });
        dialogFragment.show(getFragmentManager());
    }

    /**
     * 显示搜索筛选框
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("busi_code", "saas_project_wz_buy_plan_sp");
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", params, true, getListType());
    }


    @Override
    public <D> void dataSuccess(int what, String result, HttpResponse<D> response) {
        super.dataSuccess(what, result, response);
        if (what == TAG_DICT) {
            // A null or empty result and an empty list both mean there is no approval flow, so the
            // plan is created without flow data.
            if (TextUtil.isNullOrEmply(response.getResult())) {
                create(CreatePurchasePlanActivity.class);
            } else {
                List<JsonObject> list = (List<JsonObject>) response.getResult();
                if (TextUtil.isNullOrEmply(list)) {
                    create(CreatePurchasePlanActivity.class);
                } else if (list.size() == 1) {
                    JsonObject element = list.get(0);
                    String flow_id = JsonUtil.get(element, "pid");
                    String flow_name = JsonUtil.get(element, "flow_name");
                    String org_id = JsonUtil.get(element, "org_id");
                    Bundle bundle = new Bundle();
                    bundle.putString("flow_id", flow_id);
                    bundle.putString("flow_name", flow_name);
                    bundle.putString("org_id", org_id);
                    bundle.putBoolean("isMulti", true);
                    create(CreatePurchasePlanActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("busi_code", "saas_project_wz_buy_plan_sp");
                    readyGo(SelectAuditorTypeActivity.class, bundle);
                }
            }
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // Both keys are always sent: the trimmed code may be empty, and status stays empty until a
        // state is chosen.
        jsonObject.addProperty("purchase_plan_code", et_all_search.getText().toString().trim());
        jsonObject.addProperty("status", status);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject element, int position) {
        super.onBindViewHolder(holder, element, position);
        String data_status = JsonUtil.get(element, "data_status");
        stateColor(data_status, (TextView) holder.getView(R.id.status));
        holder.set(R.id.apply_list_code, "purchase_plan_code", element)
                .set(R.id.creator_name, "creator_name", element)
                .set(R.id.create_time, "create_time", element)
                .set(R.id.is_release, MapConstants.getIsRelease().get(JsonUtil.get(element, "is_release")));
        // Plans in state 0 or reject hide the release label, and every other state shows it; the
        // label text comes from looking up is_release in the release map.
        if (TextUtils.equals(data_status, "0") || TextUtils.equals(data_status, "reject")) {
            holder.setVisibility(R.id.is_release, false);
        } else {
            holder.setVisibility(R.id.is_release, true);
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String tag, Bundle bundle) {
        super.onRecyclerItemClick(position, tag, bundle);
        JsonObject object = adapter.get(position);
        // The detail screen reads is_release and supplier_name from these extras in its
        // initParams.
        bundle.putString("data_status", JsonUtil.get(object, "data_status"));
        bundle.putString("is_release", JsonUtil.get(object, "is_release"));
        bundle.putString("supplier_name", JsonUtil.get(object, "supplier_name"));
        readyGo(PurchasePlanDetailActivity.class, bundle);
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
    protected String getListPath() {
        return "projectpurchaseplan/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_plan;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }


}

/*
 * Shows a searchable, paged list of delivery records, filtered by delivery code and sorted by that
 * code in descending order. The base form-list fragment requests the list path with the JSON built
 * in getJsonParam, and rows bind through onBindViewHolder. Tapping a row opens
 * DeliveryDetailActivity with the row's data_status added. The hidden add button starts a flow
 * lookup whose TAG_DICT reply decides which creation screen opens.
 */
package com.rallanix.ui.oa.purchase.delivery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.rallanix.module.saas.projectmanage.materialinfo.CreatePurchasePlanActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;

import java.util.List;
import java.util.Map;

public class DeliveryFragment extends FormRecyclerFragment {

    /**
     * Request tag for the approval-flow lookup, so dataSuccess can tell its reply apart from the
     * list load.
     */
    private static final int TAG_DICT = 100289;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    /**
     * Search box for the delivery code; getJsonParam reads it and initSearch empties it.
     */
    private EditText et_all_search;
    MultipleMoreAdapter adapterMore;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // Even while hidden, the button is wired so a tap fetches approval flows before any
        // creation screen opens.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> loadMultiType());

        // A read-only project keeps the add button hidden.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }

        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索编号");
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setOnClickListener(v -> autoRefresh());

        TextView tvMore = view.findViewById(R.id.tv_more);

        // Runs after et_all_search is assigned, because the overridden initSearch writes to that
        // field.
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        et_all_search.setText("");
    }

    /**
     * Asks for the current user's approval flows under the purchase-plan busi_code; the reply
     * comes back to dataSuccess under TAG_DICT.
     */
    private void loadMultiType() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("busi_code", "saas_project_wz_buy_plan_sp");
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", param, true, getListType());
    }



    @Override
    public <D> void dataSuccess(int tag, String actionName, HttpResponse<D> response) {
        super.dataSuccess(tag, actionName, response);
        // A null or empty result opens CreatePurchasePlanActivity with no arguments. Exactly one
        // flow passes its pid as flow_id, plus flow_name, org_id and isMulti=true. Two or more
        // flows open SelectAuditorTypeActivity with the busi_code, so the user can pick one. For
        // example, a reply with 3 flows leads to the selection screen.
        if (tag == TAG_DICT) {
            if (TextUtil.isNullOrEmply(response.getResult())) {
                create(CreatePurchasePlanActivity.class);
            } else {
                // Unchecked cast that relies on the request having been made with getListType(),
                // so each element is a JsonObject.
                List<JsonObject> list = (List<JsonObject>) response.getResult();
                if (TextUtil.isNullOrEmply(list)) {
                    create(CreatePurchasePlanActivity.class);
                } else {
                    if (list.size() == 1) {
                        JsonObject object = list.get(0);
                        String flow_id = JsonUtil.get(object, "pid");
                        String flow_name = JsonUtil.get(object, "flow_name");
                        String orgId = JsonUtil.get(object, "org_id");
                        Bundle args = new Bundle();
                        args.putString("flow_id", flow_id);
                        args.putString("flow_name", flow_name);
                        args.putString("org_id", orgId);
                        args.putBoolean("isMulti", true);
                        create(CreatePurchasePlanActivity.class, args);
                    } else {
                        Bundle args = new Bundle();
                        args.putString("busi_code", "saas_project_wz_buy_plan_sp");
                        readyGo(SelectAuditorTypeActivity.class, args);
                    }
                }
            }
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // The trimmed search text is the only filter; typing "  DG01 " sends
        // {"deliver_goods_code":"DG01"}.
        jsonObject.addProperty("deliver_goods_code", et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getListPath() {
        return "projectdelivergoods/pageList.json";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder baseHolder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(baseHolder, jsonObject, position);
        String status = JsonUtil.get(jsonObject, "data_status");
        // dataState turns the raw data_status into the status label. The other three fields are
        // copied straight from the row JSON.
        dataState(status, (TextView) baseHolder.getView(R.id.status));
        baseHolder.set(R.id.apply_list_code, "deliver_goods_code", jsonObject)
                .set(R.id.creator_name, "creator_name", jsonObject)
                .set(R.id.create_time, "create_time", jsonObject);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_apply;
    }

    @Override
    protected String getOrderName() {
        // Together with getOrderType, rows sort by delivery code with the highest code first.
        return "deliver_goods_code";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle args) {
        super.onRecyclerItemClick(position, id, args);
        // Reads data_status from the clicked row in the adapter and adds it to the arguments the
        // base click handler filled.
        args.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        readyGo(DeliveryDetailActivity.class, args);
    }
}

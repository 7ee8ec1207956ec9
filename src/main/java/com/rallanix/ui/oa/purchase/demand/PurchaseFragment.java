/*
 * Lists material purchase orders fetched page by page from projectpurchaseorders/pageList.json,
 * with the newest operate_time first. Tapping the 搜索 (search) button calls autoRefresh, and the
 * search box text goes out as the orders_code filter. Each row shows the project, order code,
 * amount, creation time and a status colour. Tapping a row opens MaterialPurchaseListActivity with
 * the bundle passed to onRecyclerItemClick.
 */
package com.rallanix.ui.oa.purchase.demand;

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
import com.rallanix.utils.JsonUtil;

public class PurchaseFragment extends FormRecyclerFragment {

    /**
     * Holds the search text that getJsonParam reads for the orders_code filter.
     */
    private EditText et_all_search;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索采购单编号");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The list is reloaded only from this tap; the typed code is read later in getJsonParam.
        tv_filter.setOnClickListener(v -> autoRefresh());
        // The shared layout's add button is hidden because this screen only lists orders.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected String getListPath() {
        return "projectpurchaseorders/pageList.json";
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
    protected int getItemLayoutId() {
        return R.layout.item_demand_supplier;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject object, int position) {
        super.onBindViewHolder(viewHolder, object, position);
        String code = JsonUtil.get(object, "orders_code");
        String orders_money = JsonUtil.get(object, "orders_money");
        String create_time = JsonUtil.get(object, "create_time");
        TextView tv_right = (TextView) viewHolder.getView(R.id.right);
        // data_status sets the colour of the right-hand label through the base stateColor helper.
        stateColor(JsonUtil.get(object,"data_status"),tv_right);
        viewHolder
                .set(R.id.title, "project_name", object)
                .set(R.id.num, "采购编号:" + code)
                .set(R.id.name, "金额(元):" + orders_money)
                .set(R.id.time, "创建时间:" + create_time);
    }

    @Override
    protected String getJsonParam() {
        // The text is trimmed so that stray spaces do not become part of the code filter; an empty
        // box sends an empty string.
        String search = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("orders_code", search);
        return object.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public void onRecyclerItemClick(int position, String type, Bundle bundle) {
        super.onRecyclerItemClick(position, type, bundle);
        // The bundle comes from the base click handler called just above.
        readyGo(MaterialPurchaseListActivity.class,bundle);
    }
}

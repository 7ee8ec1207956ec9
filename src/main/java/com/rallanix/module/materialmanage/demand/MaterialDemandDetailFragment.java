/*
 * Lists the entries of one material demand record and, after a successful load, adds a
 * bill-summary header above them. loadData sends its request under api type 1006, and dataSuccess
 * checks for that same number to pick out this response from any other the base class reports. The
 * two values must therefore stay equal.
 */
package com.rallanix.module.materialmanage.demand;

import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;

import java.util.Map;

public class MaterialDemandDetailFragment extends FormRecyclerFragment {


    @Override
    protected void loadData(Map<String, Object> param) {
        presenter.fetchData(1006, getListPath(), param, true, getType());
    }

    @Override
    public <D> void dataSuccess(int apiType, String url, HttpResponse<D> response) {
        // The base handling runs first, and the header is added only after it.
        super.dataSuccess(apiType, url, response);
        if (apiType == 1006) {
            addMainBillInfo();
        }
    }

    private void addMainBillInfo() {
        // attachToRoot is false because addHeaderView places the view itself; the parent is passed
        // only so the layout params resolve.
        View header = getLayoutInflater().inflate(R.layout.item_material_demand_main_bill_info,recyclerView,false);
        recyclerView.addHeaderView(header);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_detail;
    }

    @Override
    protected String getListPath() {
        return "projectdata/pageListByPhone.json";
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int i) {

    }
}

/*
 * Shows a paged list of material demand records, each with a name, a type label and a time, and
 * opens the detail screen when one is tapped. Rows come from the phone paging endpoint under api
 * type 1006 and are sorted by create_time, newest first.
 */
package com.rallanix.module.materialmanage.demand;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Map;

public class MaterialDemandFragment extends FormRecyclerFragment {


    @Override
    protected void loadData(Map<String, Object> param) {
        presenter.fetchData(1006, getListPath(), param, true, getType());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int i) {
        // The raw data_type code from the row is turned into a display label through the table
        // returned by MapConstants.getDataTypes(false).
        String s = MapConstants.getDataTypes(false).get(JsonUtil.get(jsonObject, "data_type"));
        holder.set(R.id.title, "data_name", jsonObject)
                .set(R.id.data_type, s)
                .set(R.id.time, "data_time", jsonObject);
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // The tapped row's raw data_type goes under "key" so the detail screen receives the record
        // type along with whatever the base handler put in the bundle.
        bundle.putString("key",JsonUtil.get(adapter.get(position),"data_type"));
        readyGo(MaterialDemandDetailActivity.class,bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_datainfo;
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
    protected String getShowNoResultText() {
        return "空空如也，快去PC端添加采购单吧！";
    }
}

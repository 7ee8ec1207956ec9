/*
 * Shows a server-side list of investment companies filtered by area and returns the tapped one to
 * the caller. The area string comes in through newInstance as the "data" argument and is read into
 * address during init. addOtherParams splits it to add city and county filters to each list
 * request. Rows show invest_company_name. A tap turns the row JSON into a ConstructionUnit, sets
 * it as the activity result, finishes the activity, and also posts the row's pid on the event bus.
 */
package com.rallanix.module.saas.projectmanage.createproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.ConstructionUnit;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ConstructionUnitListFragment extends FormRecyclerFragment {


    /**
     * Comma-separated area string from the "data" argument; only its second and third parts are
     * sent.
     */
    private String address;

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // For "A,B,C" this sends city B and county C; with fewer than three parts no area filter
        // is added, and parts past the third are ignored.
        String[] addressStr = address.split(",");
        // address is "province,city,county"
        if (addressStr.length > 2) {
            params.put("city", addressStr[1]);
            params.put("county", addressStr[2]);
        }
    }

    public static ConstructionUnitListFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        ConstructionUnitListFragment fragment = new ConstructionUnitListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        address = getArguments().getString("data");
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle extra) {
        super.onRecyclerItemClick(position, pid, extra);
        Intent intent = new Intent();
        JsonObject json_object = adapter.get(position);
        // Gson maps the row's fields onto ConstructionUnit; the cast needs that class to be
        // Parcelable to fit in the intent.
        intent.putExtra("data", (Parcelable) new Gson().fromJson(json_object, ConstructionUnit.class));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // This runs after finish(). The clicked item's pid is also posted on the event
        // bus, besides the activity result.
        EventBusUtil.post(EventConstants.SELECT_CONSTRUCTION_UNIT, pid);
    }

    @Override
    protected Type getType() {
        // Rows stay as raw JsonObjects so binding and the click handler read fields by name.
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    protected void loadData(Map<String, Object> otherParams) {
        presenter.fetchData(1006, getListPath(), otherParams, true, getType());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        ((TextView) holder.itemView).setText(JsonUtil.get(item, "invest_company_name"));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_layout;
    }

    @Override
    protected String getListPath() {
        return "investmentcompany/listByArea.json";
    }

    /**
     * Sort field and direction handed to the base fragment: ascending by city_name.
     */
    @Override
    protected String getOrderName() {
        return "city_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}

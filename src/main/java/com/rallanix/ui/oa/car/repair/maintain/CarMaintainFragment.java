/*
 * Lists one vehicle's maintenance records from the vehiclemaintain page list, filtered by the use
 * code typed in the search box, and opens the maintenance form to add or edit one. The vehicle id
 * arrives in initParams. getJsonParam reads it again on each load, and every bundle sent to
 * CreateCarMaintainActivity carries it, so initParams must run before any load or click.
 */
package com.rallanix.ui.oa.car.repair.maintain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class CarMaintainFragment extends FormRecyclerFragment {

    /*检索词*/
    private EditText et_all_search;
    /**
     * Vehicle id taken from the "pid" extra; the form activity reads it back under the key
     * "vehicle_id".
     */
    String vehicle_id;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        vehicle_id = intent.getStringExtra("pid");
    }

    @Override
    protected String getJsonParam() {
        String search_code = et_all_search.getText().toString().trim();
        JsonObject o = new JsonObject();
        o.addProperty("vehicle_use_code", search_code);
        o.addProperty("vehicle_id", vehicle_id);
        // Type 5 picks maintenance rows out of the table shared with scratch records (type 3);
        // CreateCarMaintainActivity saves with the same value, so the two must match for new
        // records to show here.
        o.addProperty("maintain_type", 5);
        return o.toString();
    }

    @Override
    public String getPageTitle() {
        return "保养记录";
    }

    @Override
    protected String getListPath() {
        return "vehiclemaintain/pageList.json";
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
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }



    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索用车编号");
        view.findViewById(R.id.tv_filter).setOnClickListener(v -> {
            autoRefresh();
        });
        // Only search and add are used on this screen; the reset control is hidden.
        view.findViewById(R.id.tv_reset).setVisibility(View.GONE);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id",vehicle_id);
            create(CreateCarMaintainActivity.class,bundle);
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_bill;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        // Row text is built per item: with happen_money "200" the money line reads "保养金额(元)200",
        // and the time line joins person name and time with two spaces.
        holder
                .set(R.id.happen_type, "happen_time",object)
                .set(R.id.happen_money, "保养金额(元)" + JsonUtil.get(object,"happen_money"))
                .set(R.id.vehicle_use_code, "happen_place",object)
                .set(R.id.time, JsonUtil.get(object,"happen_user_name") + "  " + JsonUtil.get(object,"happen_time"));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid,  Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Adds the vehicle id to the clicked record's bundle from the super call, so the form can
        // tie its use-record picker to this vehicle.
        bundle.putString("vehicle_id",vehicle_id);
        readyGo(CreateCarMaintainActivity.class, bundle);
    }



}

/*
 * Lists vehicles from the vehiclebasic page endpoint in descending operate_time order, searchable
 * by brand only. init turns the shared filter button into a search trigger that reloads the list,
 * and hides reset and add. Each refresh sends the trimmed box text as brand. Rows show brand,
 * plate, responsible user and a mapped vehicle-status label. Tapping a row opens
 * CarRepairTabActivity with the base bundle plus that row's vehicle_status.
 */
package com.rallanix.ui.oa.car.repair;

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

public class CarRepairFragment extends FormRecyclerFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_info;
    }

    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        // An empty box still sends brand, as an empty string rather than an absent key.
        String params = et_all_search.getText().toString().trim();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("brand", params);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索品牌型号");
        TextView tvFilter = root.findViewById(R.id.tv_filter);
        // The shared layout's filter button is made visible and given new text here, so it acts as
        // the screen's search button.
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");

        tvFilter.setOnClickListener(v -> autoRefresh());

        root.findViewById(R.id.tv_reset).setVisibility(View.GONE);

        root.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected String getListPath() {
        return "vehiclebasic/pageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "vehiclebasic/delete.json";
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);

        String brand = "brand";

        holder.set(R.id.brand, brand, data)
                .set(R.id.license, "license", data)
                .set(R.id.user_name, "user_name", data)
                .set(R.id.vehicle_status, MapConstants.getVehicleStatus().get(JsonUtil.get(data, "vehicle_status")))
        ;
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // position is used as the row index into the adapter.
        JsonObject jsonObject = adapter.get(position);
        // Added after the base call has filled the bundle, so it travels alongside whatever the
        // base put there.
        bundle.putString("vehicle_status", JsonUtil.get(jsonObject, "vehicle_status"));
        readyGo(CarRepairTabActivity.class, bundle);
    }
}

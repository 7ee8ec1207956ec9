/*
 * Lists the vehicles that belong to the current user, with a brand search, draft-only deletion and
 * an editor opened in "my vehicle" mode. init turns the filter button into a plain search trigger
 * and hides reset. Add and row clicks both pass isMy true to CreateCarInfoActivity, so the editor
 * can tell this entry point from others. Rows show brand and plate, a mapped bus flag, the keeper,
 * and a mapped, coloured vehicle status.
 */
package com.rallanix.ui.oa.car.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.ui.oa.car.info.CreateCarInfoActivity;
import com.rallanix.utils.JsonUtil;

public class CarMyInfoFragment extends FormRecyclerFragment {

    /**
     * Set in init, so getJsonParam must not run before init.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        String brand = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        // Brand is the only filter sent; empty input sends an empty string rather than leaving the
        // key out.
        jsonObject.addProperty("brand", brand);
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_info;
    }

    @Override
    protected void init(@NonNull View itemView, @Nullable Bundle savedInstanceState) {
        super.init(itemView, savedInstanceState);
        et_all_search = itemView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索品牌型号");
        TextView tv_filter = itemView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        // The shared filter button is relabelled "search" here, since this screen has no filter
        // panel, and it only reloads the list.
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());
        // Reset is hidden because there is no filter panel to reset.
        itemView.findViewById(R.id.tv_reset).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMy", true);
            create(CreateCarInfoActivity.class, bundle);
        });

    }

    @Override
    protected String getDeletePath() {
        return "vehiclebasic/delete.json";
    }

    @Override
    protected String getListPath() {
        return "vehiclebasic/pageListMy.json";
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int pos) {
        super.onBindViewHolder(holder, jsonObject, pos);
        TextView stateView = (TextView) holder.getView(R.id.vehicle_status);
        // The colour comes from the raw status code before the text below replaces the code with
        // its label.
        stateColor(JsonUtil.get(jsonObject, "vehicle_status"), stateView);
        String brandName = JsonUtil.get(jsonObject, "brand");
        String license = JsonUtil.get(jsonObject, "license");
        if (!TextUtils.isEmpty(license))
            brandName = brandName + "  (" + license+")";
        holder.set(R.id.brand, brandName)
                .set(R.id.license, MapConstants.getIsBus().get(JsonUtil.get(jsonObject, "is_bus")))
                .set(R.id.user_name, "保管人:" + JsonUtil.get(jsonObject, "user_name"))
                .set(R.id.vehicle_status, MapConstants.getVehicleStatus().get(JsonUtil.get(jsonObject, "vehicle_status")));

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        bundle.putString("vehicle_status", JsonUtil.get(adapter.get(position), "vehicle_status"));
        // The editor opens in the same "my vehicle" mode as the add button.
        bundle.putBoolean("isMy", true);
        readyGo(CreateCarInfoActivity.class, bundle);
    }

    @Override
    public void onItemDelete(int position) {
        // Deletion goes to the base class's draft-only variant instead of a local status check.
        super.onItemDeleteDraft(position);
    }

}

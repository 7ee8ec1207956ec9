/*
 * Lists vehicles filtered by brand or model and returns the tapped one as a CarInfoBean, both
 * through setResult under the extra data and as a SELECT_CAR EventBus event. A search runs only
 * when the filter button calls autoRefresh; getJsonParam then sends the trimmed keyword as brand,
 * together with a fixed vehicle_status of 2. Results are sorted by operate_time, newest first.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.CarInfoBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;

/**
 * 选择车辆
 * <p>
 */

public class SelectCarFragment extends FormRecyclerFragment {
    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jo, int position) {
        // Unlike the company picker, this method does not call super. The status cell shows the
        // is_bus value mapped through MapConstants.getIsBus(), not the raw field.
        holder.set(R.id.brand, "brand", jo)
                .set(R.id.license, "license", jo)
                .set(R.id.user_name, "user_name", jo)
                .set(R.id.vehicle_status, MapConstants.getIsBus().get(JsonUtil.get(jo, "is_bus")));
    }

    @Override
    public void onRecyclerItemClick(int position, String viewTag, Bundle b) {
        super.onRecyclerItemClick(position, viewTag, b);
        CarInfoBean bean = new Gson().fromJson(adapter.get(position), CarInfoBean.class);

        Intent intent = new Intent();
        intent.putExtra("data", bean);
        intent.putExtras(b);
        activity.setResult(Activity.RESULT_OK, intent);

        // Posted after setResult and before finish, so EventBus subscribers receive the same bean
        // the caller gets in the data extra.
        EventBusUtil.post(EventConstants.SELECT_CAR, bean);
        activity.finish();
    }

    private EditText et_all_search;

    @Override
    @SuppressWarnings("all")
    protected void init(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.init(v, savedInstanceState);
        et_all_search = v.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索品牌型号");
        TextView tv_filter = v.findViewById(R.id.tv_filter);
        tv_filter.setOnClickListener(v1 -> {
            autoRefresh();
        });

        TextView tv_add = v.findViewById(R.id.tv_add);
        tv_add.setVisibility(View.GONE);
    }

    @Override
    protected String getJsonParam() {
        String kw = et_all_search.getText().toString().trim();
        JsonObject jo = new JsonObject();
        // vehicle_status is fixed at 2 for every query; only brand changes with the search box.
        jo.addProperty("vehicle_status", 2);//车辆状态
        jo.addProperty("brand", kw);//车辆品牌型号
        return jo.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_info;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "vehiclebasic/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}

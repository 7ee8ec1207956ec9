/*
 * Lists the daily breakdown of financing service fees for one service detail record. The id
 * arrives in the arguments from newInstance and is read in initParams. getJsonParam sends it as
 * the list filter, while the path and order getters name the list and its sort. onBindViewHolder
 * fills seven labelled fields per day and uses parseToStatus to colour and word the payment
 * status; the list has no search header.
 */
package com.rallanix.ui.finance.work.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

public class ServiceChargeDetailFragment extends FormRecyclerFragment {

    public static ServiceChargeDetailFragment newInstance(String pid) {
        ServiceChargeDetailFragment fragment = new ServiceChargeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("service_detail_id", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    String service_detail_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Throws if the fragment was not created through newInstance, since getArguments() is then
        // null.
        service_detail_id = getArguments().getString("service_detail_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_service_charge_day;
    }

    @Override
    protected String getListPath() {
        return "projectservicedetailday/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "service_detail_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
    }

    @Override
    protected String getJsonParam() {
        JsonObject object = new JsonObject();
        // For example, id "7" gives {"service_detail_id":"7"}.
        object.addProperty("service_detail_id", service_detail_id);
        return object.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json, int position) {
        // View ids do not match their contents: tv_month holds the day, tv_star_time holds the
        // remaining principal, and so on down the row.
        holder.set(R.id.tv_month, String.format(Locale.getDefault(), "日：%s", JsonUtil.get(json,"day")));
        holder.set(R.id.tv_star_time, String.format(Locale.getDefault(), "剩余本金(元)：%s", JsonUtil.get(json,"rest_money")));
        holder.set(R.id.tv_end_time, String.format(Locale.getDefault(), "融资服务费(元)：%s", JsonUtil.get(json,"service_money")));
        holder.set(R.id.tv_rongzi_money, String.format(Locale.getDefault(), "超期未支付天数(天)：%s", JsonUtil.get(json,"over_day")));
        holder.set(R.id.tv_yifu_rongzi_money, String.format(Locale.getDefault(), "滞纳金(元)：%s", JsonUtil.get(json,"late_fee")));
        // parseToStatus runs first and colours tv_time, then holder.set writes the label into that
        // same view.
        holder.set(R.id.tv_time, String.format(Locale.getDefault(), "支付状态：%s", parseToStatus((TextView) holder.getView(R.id.tv_time),JsonUtil.get(json,"pay_status"))));
        holder.set(R.id.tv_zhinajin, String.format(Locale.getDefault(), "实际支付时间：%s", JsonUtil.get(json,"real_pay_time")));
    }

    // "1" means paid; colours the view and returns the status label
    private String parseToStatus(TextView textView,String status) {
        // The literal is the receiver, so a null status cannot throw: "1" gives blue 已付, while
        // "0", null or any other value gives red 未付.
        if ("1".equals(status)) {
            textView.setTextColor(getResources().getColor(R.color.colorblue));
            status = "已付";
        } else {
            textView.setTextColor(getResources().getColor(R.color.red));
            status = "未付";
        }
        return status;
    }
}

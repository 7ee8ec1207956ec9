/*
 * Lists the monthly financing service-fee records for one spend detail and opens the daily
 * breakdown of a month the user taps. newInstance stores the type and spend id in the arguments,
 * and initParams reads them. getJsonParam sends the id as the list filter, while the path and
 * order getters name the list and its ascending sort. onBindViewHolder fills ten labelled fields
 * per row, trimming dates with subString and colouring the status with parseToStatus.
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
import com.rallanix.module.saas.projectmanage.subpackage.contract.CreateSubContractActivity;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

public class ServiceChargeFragment extends FormRecyclerFragment {

    public static ServiceChargeFragment newInstance(int type, String id) {
        ServiceChargeFragment fragment = new ServiceChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("spend_detail_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    int type;
    String spend_detail_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Both reads throw if the fragment was not built by newInstance, because getArguments() is
        // then null.
        type = getArguments().getInt("type");
        spend_detail_id = getArguments().getString("spend_detail_id");
    }

    @Override
    protected String getJsonParam() {
        JsonObject object = new JsonObject();
        // For example, id "42" gives {"spend_detail_id":"42"}, the same filter the repayment list
        // uses.
        object.addProperty("spend_detail_id", spend_detail_id);
        return object.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_service_charge;
    }

    @Override
    protected String getListPath() {
        return "projectservicedetail/pageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected String getOrderName() {
        return "spend_detail_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        // The add button opens CreateSubContractActivity with no extras.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateSubContractActivity.class));
    }

    @Override
    public String getPageTitle() {
        return "融资服务费明细";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json, int position) {
        super.onBindViewHolder(holder, json, position);
        holder.set(R.id.tv_month, String.format(Locale.getDefault(), "月份：%s", JsonUtil.get(json,"month")));
        // Start and end times go through subString, so a "yyyy-MM-dd" value shows as "MM-dd"; the
        // other fields are shown as received.
        holder.set(R.id.tv_star_time, String.format(Locale.getDefault(), "计算开始时间：%s",subString(JsonUtil.get(json,"start_time"))));
        holder.set(R.id.tv_end_time, String.format(Locale.getDefault(), "计算结束时间：%s",subString(JsonUtil.get(json,"end_time"))));
        holder.set(R.id.tv_rongzi_num, String.format(Locale.getDefault(), "融资天数(天)：%s", JsonUtil.get(json,"days")));
        holder.set(R.id.tv_chaoqi_num, String.format(Locale.getDefault(), "超期天数(天)：%s", JsonUtil.get(json,"over_day")));
        // parseToStatus colours the status view before its text is set.
        holder.set(R.id.tv_status, String.format(Locale.getDefault(), "支付状态：%s", parseToStatus((TextView) holder.getView(R.id.tv_status),JsonUtil.get(json,"pay_status"))));
        holder.set(R.id.tv_rongzi_money, String.format(Locale.getDefault(), "融资服务费(元)：%s", JsonUtil.get(json,"service_money")));
        holder.set(R.id.tv_yifu_rongzi_money, String.format(Locale.getDefault(), "已付融资服务费(元)：%s", JsonUtil.get(json,"pay_service_money")));
        holder.set(R.id.tv_time, String.format(Locale.getDefault(), "应付时间：%s", JsonUtil.get(json,"pay_time")));
        holder.set(R.id.tv_zhinajin, String.format(Locale.getDefault(), "滞纳金(元)：%s", JsonUtil.get(json,"late_fee")));
    }

    // "1" means paid; colours the view and returns the status label
    private String parseToStatus(TextView textView,String status) {
        // "1" gives blue 已付; null, "0" or anything else gives red 未付, and null cannot throw
        // because the literal is the receiver.
        if ("1".equals(status)) {
            textView.setTextColor(getResources().getColor(R.color.colorblue));
            status = "已付";
        } else {
            textView.setTextColor(getResources().getColor(R.color.red));
            status = "未付";
        }
        return status;
    }
    // Drops the leading "yyyy-" from a ten-character date
    private String subString(String time){
        // Only a length of 10 counts as a full date, and substring(5) then skips the four year
        // digits and the dash. A timestamp of any other length is shown whole, and time must be
        // non-null for length() to work.
        if (time.length()==10) {
            return time.substring(5);
        }
        return time;
    }
    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        // The bundle filled by super is passed on unchanged. ServiceChargeDetailActivity reads its
        // id from the "pid" extra, so that key must be in the bundle.
        super.onRecyclerItemClick(position, pid, bundle);
        readyGo(ServiceChargeDetailActivity.class, bundle);
    }
}

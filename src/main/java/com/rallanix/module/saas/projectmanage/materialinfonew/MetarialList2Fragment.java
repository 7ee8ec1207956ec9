/*
 * Lists the committed shipment records of one order, newest first. It posts order_id, taken from
 * the pid extra, to projectwzsendrecord/pageListOfCommit.json. Each row shows the send date, the
 * real_money amount and a status line colored by receive_status. A click opens
 * AwaitReceiverListActivity with the base bundle plus that order id.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.graphics.Color;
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
import com.rallanix.utils.LogUtil;

import java.util.Locale;

/**
 * 描述：  货物发货记录
 */
public class MetarialList2Fragment extends FormRecyclerFragment {


    @Override
    public String getPageTitle() {
        return "待接收";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_await_goods;
    }

    private String pid;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The intent must carry extras; pid here is the order id used both for the query and for
        // the click navigation.
        pid = intent.getExtras().getString("pid");
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        rootView.findViewById(R.id.ll_search).setVisibility(View.GONE);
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
    protected String getListPath() {
        return "projectwzsendrecord/pageListOfCommit.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jo = new JsonObject();
        jo.addProperty("order_id", pid);
        return jo.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder,
                                 JsonObject o, int position) {
        // 隐藏不需要的控件
        holder.getView(R.id.tv_status).setVisibility(View.GONE);
        // These views from the shared item layout stay hidden on every bind, so recycled rows
        // never show them.
        holder.getView(R.id.tv_people).setVisibility(View.GONE);
        holder.getView(R.id.name).setVisibility(View.GONE);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_end_time);

        // receive_status "0" gives red "未签收", "1" green "全部签收" and "2" red "部分签收"; any other value
        // leaves the text empty and the color as it already was.
        String stutas = "";
        String receive_status = JsonUtil.get(o, "receive_status");

        if ("0".equals(receive_status)) {
            // The colors are ARGB hex strings with a fully opaque alpha.
            tvTitle.setTextColor(Color.parseColor("#FFE4393C"));
            stutas = "状态：未签收";
        }
        if ("1".equals(receive_status)) {
            tvTitle.setTextColor(Color.parseColor("#FF33BB44"));
            stutas = "状态：全部签收";
        }
        if ("2".equals(receive_status)) {
            tvTitle.setTextColor(Color.parseColor("#FFE4393C"));
            stutas = "状态：部分签收";
        }

        // A real_money of "1500.00" shows as "金额(元)：1500.00"; the status text is set last, after
        // its color was chosen above.
        holder.set(R.id.title, String.format(Locale.getDefault(), "发货日期：%s",
                JsonUtil.get(o, "send_date")))
                .set(R.id.tv_star_time, String.format(Locale.getDefault(), "金额(元)：%s",
                        JsonUtil.get(o, "real_money")))
                .set(R.id.tv_end_time, stutas);
    }


    @Override
    public void onRecyclerItemClick(int position, String itemPid, Bundle bundle) {
        // The base handler runs first, and then order_id is added to the same bundle, so the next
        // screen receives both.
        super.onRecyclerItemClick(position, itemPid, bundle);

        bundle.putString("order_id", pid);
        LogUtil.w("22222跳转界面传参----ORDER_ID:" + pid);
        // AwaitReceiverListActivity gets the order id of this list, not the clicked row's own id.
        readyGo(AwaitReceiverListActivity.class, bundle);
    }
}

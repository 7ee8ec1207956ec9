/*
 * Lists the send records of one order, built the same way as the receive-record list. The "pid"
 * extra becomes order_id, and rows come from projectwzsendrecord/pageList.json, newest first by
 * create_time. Each row reuses the item_project_await_goods layout. Tapping a row opens
 * AwaitReceiverListAlreadyActivity with the order id rather than the row id.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;

import java.util.Locale;

/**
 * 发货记录
 */
public class MetarialList4Fragment extends FormRecyclerFragment {

    /**
     * Order id from the "pid" extra; it is used both as the request's order_id and as the order_id
     * passed on when a row is tapped.
     */
    private String pid;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle extras = intent.getExtras();
        pid = extras.getString("pid");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id", pid);
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        return "发货记录";
    }

    @Override
    protected String getListPath() {
        return "projectwzsendrecord/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_await_goods;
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject obj, int row) {
        //发货日期  金额
        holder.getView(R.id.tv_status).setVisibility(View.GONE);
        // Together with tv_status just above, this hides the people, name and end-time views of
        // the shared row layout, leaving only the title and start-time views visible.
        holder.getView(R.id.tv_people).setVisibility(View.GONE);
        holder.getView(R.id.name).setVisibility(View.GONE);
        holder.getView(R.id.tv_end_time).setVisibility(View.GONE);

        // send_date goes into the title view and real_money into the start-time view, each behind
        // its own label.
        holder.set(R.id.title, String.format(Locale.getDefault(), "发货日期：%s", JsonUtil.get(obj, "send_date")))
                .set(R.id.tv_star_time, String.format(Locale.getDefault(), "金额(元)：%s", JsonUtil.get(obj, "real_money")));
    }

    @Override
    public void onRecyclerItemClick(int postion, String id, Bundle bundle) {
        super.onRecyclerItemClick(postion, id, bundle);
        // The base handling runs first; the bundle then gets order_id from this fragment's pid, so
        // every row opens the target with the same order id, and the tapped row's id is not added
        // here.
        bundle.putString("order_id", pid);
        LogUtil.w("22222跳转界面传参----ORDER_ID:" +pid);
        readyGo(AwaitReceiverListAlreadyActivity.class, bundle);

    }
}

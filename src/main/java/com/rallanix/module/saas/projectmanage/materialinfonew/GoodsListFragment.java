/*
 * Lists the detail lines of one receipt record. It posts receive_id, taken from the pid extra, to
 * projectwzreceiverecorddetail/pageList.json and sorts by create_time, oldest first. Each row
 * shows the product name, the quantity received and the quantity purchased. The search bar is
 * hidden, and item clicks get only the base class's behavior.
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

import java.util.Locale;

/**
 * 描述：接收记录
 */
public class GoodsListFragment extends FormRecyclerFragment {

    private String pid;

    @Override
    public String getPageTitle() {
        return "接收记录";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_detail_item;
    }


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The intent passed in must have extras; pid becomes the receive_id sent with every page
        // request.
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
        return "asc";
    }


    @Override
    protected String getListPath() {
        return "projectwzreceiverecorddetail/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        // For pid "r1" the request body is {"receive_id":"r1"}.
        JsonObject jo = new JsonObject();
        jo.addProperty("receive_id", pid);
        return jo.toString();
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder,
                                 JsonObject o, int position) {

        // View ids do not follow their contents here: num shows the product name, name shows the
        // received quantity and time shows the purchase quantity.
        holder.set(R.id.num, String.format(Locale.getDefault(), "%s",
                JsonUtil.get(o, "product_name")))
                .set(R.id.name, String.format(Locale.getDefault(), "已接收数量：%s",
                        JsonUtil.get(o, "sign_in_num")))
                .set(R.id.time, String.format(Locale.getDefault(), "采购数量：%s",
                        JsonUtil.get(o, "buy_num")));

    }

    /**
     * The override only delegates, so a click behaves exactly as in the base class.
     */
    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
    }
}

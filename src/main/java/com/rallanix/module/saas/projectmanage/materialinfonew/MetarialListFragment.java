/*
 * Lists the material lines of one purchase order from projectpurchaseordersdetail/pageList.json,
 * oldest first by create_time. The order id is taken from the "pid" extra. Each row shows the
 * product name with its model in parentheses. It also shows the purchased and unreceived
 * quantities, each followed by product_unit. Tapping a row does nothing beyond the base class
 * handling.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

/**
 * 物资清单
 */
public class MetarialListFragment extends FormRecyclerFragment {
    /**
     * Order id from the "pid" extra, sent as order_id by getJsonParam once initParams has set it.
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
        return "物资清单";
    }

    @Override
    protected String getListPath() {
        return "projectpurchaseordersdetail/pageList.json";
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
        return "asc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject obj, int row) {
        // The status, people and name views of the shared item_project_await_goods layout are
        // hidden; title, tv_star_time and tv_end_time carry the content.
        holder.getView(R.id.tv_status).setVisibility(View.GONE);
        holder.getView(R.id.tv_people).setVisibility(View.GONE);
        holder.getView(R.id.name).setVisibility(View.GONE);
        String product_name = JsonUtil.get(obj, "product_name");
        String product_model = JsonUtil.get(obj, "product_model");
        // The model is appended only when it is non-empty and not the literal text "null";
        // product_name "Pipe" with product_model "DN50" gives "Pipe(DN50)", while a model of
        // "null" leaves "Pipe".
        if (!TextUtils.isEmpty(product_model) && !"null".equals(product_model)) {
            product_name = product_name + "(" + product_model + ")";
        }
        // Number and unit are joined with no space: buy_num "20", un_receive_num "5" and unit "m"
        // give "采购数量：20m" and "未接收：5m".
        holder.set(R.id.title, product_name)
                .set(R.id.tv_star_time, String.format(Locale.getDefault(), "采购数量：%s%s", JsonUtil.get(obj, "buy_num"), JsonUtil.get(obj, "product_unit")))
                .set(R.id.tv_end_time, String.format(Locale.getDefault(), "未接收：%s%s", JsonUtil.get(obj, "un_receive_num"), JsonUtil.get(obj, "product_unit")));
    }

    @Override
    public void onRecyclerItemClick(int postion, String id, Bundle bundle) {
        // Only delegates to the base class; no screen is opened from this list.
        super.onRecyclerItemClick(postion, id, bundle);
    }

}

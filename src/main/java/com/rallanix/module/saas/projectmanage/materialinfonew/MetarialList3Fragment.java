/*
 * Lists the receive records of one order. The "pid" extra from the launching intent becomes the
 * order_id JSON parameter. The overrides give FormRecyclerFragment the endpoint path, ascending
 * create_time ordering, page and row layouts, and the title. Each row shows the receiving user and
 * receive date. Tapping a row opens GoodsDetailTabActivity with that row's id.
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
 * 接收记录
 */
public class MetarialList3Fragment extends FormRecyclerFragment {

    /**
     * Order id read from the "pid" extra in initParams; getJsonParam sends it, so it stays null
     * until initParams has run.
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
        // Hides the layout's search bar; the list is filtered only by the order_id parameter.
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
        return "接收记录";
    }

    @Override
    protected String getListPath() {
        return "projectwzreceiverecord/pageListOfRecord.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_receiver_detail_item;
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
        holder.set(R.id.name, String.format(Locale.getDefault(), "接收人：%s", JsonUtil.get(obj, "sign_in_user")))
                .set(R.id.time, String.format(Locale.getDefault(), "接收时间：%s", JsonUtil.get(obj, "sign_in_date")));
    }

    @Override
    public void onRecyclerItemClick(int postion, String id, Bundle bundle) {
        super.onRecyclerItemClick(postion, id, bundle);
        // Overwrites "pid" in the bundle with the tapped row's id, so the detail screen receives
        // the record id rather than this fragment's order id; "tag" 1002 is added alongside.
        bundle.putString("pid", id);
        bundle.putInt("tag", 1002);
        Intent intent = new Intent(activity, GoodsDetailTabActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

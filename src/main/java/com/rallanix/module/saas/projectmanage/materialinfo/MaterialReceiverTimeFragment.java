/*
 * Lists the receipt records of one order, oldest first, by sending the host
 * MaterialReceiverTimeActivity's pid as order_id to pageListOfRecord.json. Each row shows the
 * receiver and the receipt time. Tapping a row opens MaterialReceiverTimeDetailActivity with the
 * row id as pid, and that screen's fragment then sends it as receive_id. The filter view is hidden
 * and the add button opens CreateProjectLogActivity.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.module.saas.projectmanage.projectlog.CreateProjectLogActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;

import java.util.Locale;

public class MaterialReceiverTimeFragment extends FormRecyclerFragment {


    /**
     * Holds the order id last read from the host; it is refreshed each time the query is built.
     */
    String requisition_form_id;

    @Override
    protected String getJsonParam() {
        JsonObject params = new JsonObject();
        // The cast ties this fragment to MaterialReceiverTimeActivity, whose onCreate must already
        // have set pid.
        requisition_form_id = ((MaterialReceiverTimeActivity) getActivity()).pid;
        // For example, pid "7" yields {"order_id":"7"}.
        params.addProperty("order_id", requisition_form_id);
        LogUtil.w("---123:" + params.toString());
        return params.toString();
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
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> o) {
        super.dataSuccess(tag, msg, o);
        if (tag == 1007) {
            adapter.closeAllItems();
        }
    }


    @Override
    public void onRecyclerItemClick(int i, String id, Bundle bundle) {
        super.onRecyclerItemClick(i, id, bundle);
        // The clicked row's id becomes the next screen's pid, which its onCreate reads from the
        // extras.
        bundle.putString("pid", id);
        // 1006 travels with the extras as the "tag" value.
        bundle.putInt("tag", 1006);
        Intent intent = new Intent(activity, MaterialReceiverTimeDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected String getListPath() {
        return "projectwzreceiverecord/pageListOfRecord.json";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        //隐藏筛选
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        // 设置新增日志
        view.findViewById(R.id.tv_add).setOnClickListener(view1 -> {
            readyGo(CreateProjectLogActivity.class);
        });

    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jObj, int position) {
        // Only the name and time views are filled; this item layout differs from the detail
        // list's.
        holder.set(R.id.name, String.format(Locale.getDefault(),
                "接收人：%s", JsonUtil.get(jObj, "sign_in_user")))
                .set(R.id.time, String.format(Locale.getDefault(),
                        "接收时间：%s", JsonUtil.get(jObj, "sign_in_date")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_for_material;
    }

    @Override
    protected int getItemLayoutId() {
        // A different row layout from MaterialReceiverTimeDetailFragment's, to match the two
        // fields set in onBindViewHolder.
        return R.layout.item_material_receiver_detail_item;
    }
}

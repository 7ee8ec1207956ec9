/*
 * Lists the detail lines of one receipt record, sorted by create_time in ascending order. The
 * query JSON sends the host MaterialReceiverTimeDetailActivity's pid as receive_id to
 * pageList.json. Each row shows the product name with its received and purchased quantities. Row
 * clicks do nothing beyond the base, the filter view is hidden, and the add button opens
 * CreateProjectLogActivity.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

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

public class MaterialReceiverTimeDetailFragment extends FormRecyclerFragment {


    String requisition_form_id;

    @Override
    protected String getJsonParam() {
        JsonObject params = new JsonObject();
        // This cast means the fragment works only inside MaterialReceiverTimeDetailActivity; any
        // other host throws ClassCastException. pid must already be set by that activity's
        // onCreate.
        requisition_form_id = ((MaterialReceiverTimeDetailActivity) getActivity()).pid;
        // For example, pid "7" yields {"receive_id":"7"}.
        params.addProperty("receive_id", requisition_form_id);
        LogUtil.w("---123:" + params.toString());
        return params.toString();
    }

    @Override
    protected String getOrderName() {
        // With getOrderType this gives oldest first.
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> o) {
        super.dataSuccess(tag, msg, o);
        // adapter.closeAllItems runs only for responses tagged 1007, after the base handling.
        if (tag == 1007) {
            adapter.closeAllItems();
        }
    }


    @Override
    public void onRecyclerItemClick(int i, String id, Bundle bundle) {
        super.onRecyclerItemClick(i, id, bundle);
    }

    @Override
    protected String getListPath() {
        return "projectwzreceiverecorddetail/pageList.json";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        //隐藏筛选
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        // 设置新增日志
        view.findViewById(R.id.tv_add).setOnClickListener(view1 -> {
            // Opens project log creation with no extras.
            readyGo(CreateProjectLogActivity.class);
        });

    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jObj, int position) {
        // Each row sets three text views: product name, then quantity received, then quantity
        // purchased.
        holder.set(R.id.num, String.format(Locale.getDefault(), "%s",
                JsonUtil.get(jObj, "product_name")))
                .set(R.id.name, String.format(Locale.getDefault(),
                        "已接收数量：%s", JsonUtil.get(jObj, "sign_in_num")))
                .set(R.id.time, String.format(Locale.getDefault(),
                        "采购数量：%s", JsonUtil.get(jObj, "buy_num")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_for_material;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_detail_item;
    }
}

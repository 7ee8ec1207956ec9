/*
 * Shows one purchase order: a header of order fields and attachments above a list of its purchased
 * material lines. Both come from the order id passed as the "pid" extra. Every loadData issues two
 * requests: the list, tagged 1006, and the header, tagged TAG_DICT. dataSuccess sends each
 * response to the right handler. The header is rebuilt on each response, and an attachment request
 * started from it later appends an attachment row. Tapping a row serializes that row and hands it
 * to MaterialPurchaseItemDetailActivity.
 */
package com.rallanix.ui.oa.purchase.demand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Attach;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.List;
import java.util.Map;

/**
 * 物质采购列表
 */
public class MaterialPurchaseFragment extends FormRecyclerFragment {
    /**
     * This request tag lets dataSuccess tell the header response apart from the list response,
     * which uses 1006.
     */
    private static final int TAG_DICT = 1001023; //采购单详情
    /**
     * The order id. It is sent as order_id for the list and as pid for the header request.
     */
    String pid;
    @BindView(R.id.header_linear)
    LinearLayout headerLinear;
    /**
     * Assigned in addHeader and used by onAttachSuccess as the place to append the attachment row.
     */
    LinearLayout linearLayout;
    @BindView(R.id.release)
    RoundButton release;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycler_header_linear;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // pid is read here so that both loadData and getJsonParam can use it later.
        pid = intent.getStringExtra("pid");
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        //加载列表数据
        presenter.fetchData2(1006, getListPath(), params, true, getType());

        //加载表单数据
        loadHead();
    }

    private void loadHead() {
        //加载HEAD数据
        Map<String, Object> dictConfigParams = MapConstants.getEmptyMap();
        dictConfigParams.put("pid", pid);
        presenter.fetchData(TAG_DICT, "projectpurchaseorders/getByID.json", dictConfigParams, false, new TypeToken<JsonObject>() {
        }.getType());
    }

    @Override
    protected String getJsonParam() {
        JsonObject param = new JsonObject();
        param.addProperty("order_id", pid);
        return param.toString();
    }

    @Override
    public <D> void dataSuccess(int what, String msg, HttpResponse<D> data) {
        super.dataSuccess(what, msg, data);
        if (what == TAG_DICT) {
            addHeader((JsonObject) data.getResult());
        }
        if (what == 1006) {
                // After the first list response, refresh and load-more are switched off, so no
                // further list loads can start from the refresh layout.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
        }
    }

    private void addHeader(JsonObject result) {
        // Clearing the container makes a repeated header response replace the old header instead
        // of stacking a copy under it.
        headerLinear.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.item_linear_layout, recyclerView, false);
        // linearLayout is assigned before the attachment request below, so onAttachSuccess has a
        // layout to append to.
        linearLayout = view.findViewById(R.id.linear_layout);
        CommonUtils.addItem(activity, "采购单编号", JsonUtil.get(result, "orders_code"), linearLayout);
        CommonUtils.addItem(activity, "供应商", JsonUtil.get(result, "supplier_name"), linearLayout);
        CommonUtils.addItem(activity, "备注", JsonUtil.get(result, "remark"), linearLayout);
        String attachId = JsonUtil.get(result, "attach_id");
        // Attachments are requested only when attach_id is non-empty. Their result arrives in
        // onAttachSuccess.
        if (!TextUtils.isEmpty(attachId)) presenter.getAttaches(0, attachId);
        tv1.setText("采购信息");
        tv2.setText("采购清单");
        headerLinear.addView(view);
    }

    @Override
    public void onAttachSuccess(int what, String msg, List<Attach> attaches) {
        // A null or empty attachment list leaves the header unchanged.
        if (attaches != null && !attaches.isEmpty()) {
            AbsComponentItemView itemView = ComponentFactory.getItemView(activity, new ComponentConfig().setTitle("附件")
                    .setMust(false).setKey("custom_attach")
                    .setType(ComponentType.ATTACHMENTS).setAttaches(attaches), 1002);
            linearLayout.addView(itemView.getRootView());
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String key, Bundle bundle) {
        super.onRecyclerItemClick(position, key, bundle);
        // The whole row is written as JSON under the "json" key.
        // MaterialPurchaseItemDetailActivity.getDetail parses this instead of fetching the row
        // again.
        bundle.putString("json", new Gson().toJson(adapter.get(position)));
        readyGo(MaterialPurchaseItemDetailActivity.class, bundle);
    }

    @Override
    protected String getOrderName() {
        return "company_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getListPath() {
        return "projectwzreceiverecorddetail/lists.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_detail_item;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder helper, JsonObject item, int position) {
        // Despite its name, code holds product_name and becomes the visible item name.
        String code = JsonUtil.get(item, "product_name");
        String model = JsonUtil.get(item, "product_model");
        String number = JsonUtil.get(item, "buy_num");
        String unit = JsonUtil.get(item, "product_unit");
        String amount = JsonUtil.get(item, "amount_of_purchase");
        String nname;
        String nnumber;
        String nstall;
        // Both an empty model and the literal text "null" count as missing. For example, name
        // "Bolt" with model "M12" gives "Bolt(M12)", while a model of "null" gives just "Bolt".
        if (!TextUtils.isEmpty(model) && !"null".equals(model)) {
            nname = code + "(" + model + ")";
        } else {
            nname = code;
        }
        // The unit follows the same rule. For example, 5 with "kg" gives "采购量:5kg", while a
        // missing unit gives "采购量:5".
        if (!TextUtils.isEmpty(unit) && !"null".equals(unit)) {
            nnumber = "采购量:" + number + unit;
        } else {
            nnumber = "采购量:" + number;
        }
        // The amount is used without any empty or "null" check.
        nstall = "金额:" + amount + "元";
        helper.set(R.id.num, nname)
                .set(R.id.name, nnumber)
                .set(R.id.time, nstall);
    }
}

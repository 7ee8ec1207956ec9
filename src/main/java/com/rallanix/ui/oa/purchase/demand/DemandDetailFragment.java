/*
 * Shows one material requisition. A header holds the code, the remark and any attachments, and a
 * list of its material rows sits under it. Each load sends two requests: the detail rows under tag
 * 1006, and the header record under TAG_DICT. Once the rows arrive, pull-to-refresh and load-more
 * are turned off. Tapping a row passes that row's JSON to DemandDetailMaterialActivity.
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

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DemandDetailFragment extends FormRecyclerFragment{
    /**
     * Request tag for the header record, separate from the row list's tag 1006.
     */
    private static final int TAG_DICT = 1001023;
    String pid;
    String project_id;
    @BindView(R.id.header_linear)
    LinearLayout headerLinear;
    @BindView(R.id.release)
    RoundButton release;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    LinearLayout linearLayout;

    /**
     * pid identifies the requisition, and project_id scopes the row query; both come from the
     * launching intent.
     */
    @Override
    protected void initParams(Intent params) {
        super.initParams(params);
        pid = params.getStringExtra("pid");
        project_id = params.getStringExtra("project_id");
    }


    @Override
    protected void addOtherParams(Map<String, Object> param) {
        super.addOtherParams(param);
        // Clearing first drops every parameter the base class added, such as paging or search
        // fields, so only the two ids are sent.
        param.clear();
        param.put("requisition_form_id", pid);
        param.put("project_id", project_id);
    }

    @Override
    protected void loadData(Map<String, Object> param) {
        presenter.fetchData(1006, getListPath(), param, true, getListType());
        // The header is fetched again on every list load; addHeader clears the old views so they
        // do not pile up.
        loadHead();
    }

    @Override
    protected Type getType() {
        return getListType();
    }

    private void loadHead() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("pid", pid);
        presenter.fetchData(TAG_DICT, "projectrequisitionform/getByID.json", param, false, new TypeToken<JsonObject>() {
        }.getType());
    }


    @Override
    public <D> void dataSuccess(int tag, String actionName, HttpResponse<D> response) {
        super.dataSuccess(tag, actionName, response);
        if (tag == TAG_DICT) {
            addHeader((JsonObject) response.getResult());
        }
        // After the first list reply, pull-to-refresh and load-more are turned off, so the rows
        // load once.
        if (tag == 1006) {
            //不刷新不加载更多
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);

        }
    }

    private void addHeader(JsonObject json) {
        // Removing the old header views first means a repeated load replaces the header instead of
        // adding a second copy.
        headerLinear.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.item_linear_layout, recyclerView, false);
        linearLayout = view.findViewById(R.id.linear_layout);
        CommonUtils.addItem(activity, "物资申请编号", JsonUtil.get(json, "deliver_goods_code"), linearLayout);
        CommonUtils.addItem(activity, "备注", JsonUtil.get(json, "remark"), linearLayout);
        String attachIds = JsonUtil.get(json, "attach_id");
        // Attachments load in the background only when attach_id is set; onAttachSuccess appends
        // them to the linearLayout built here.
        if (!TextUtils.isEmpty(attachIds)) {
            presenter.getAttaches(0, attachIds);
        }
//物资信息
        tv1.setText("物资信息");
        tv2.setText("物资清单");

        headerLinear.addView(view);
    }

    /**
     * Depends on linearLayout having been set by addHeader, because the attachment view is added
     * inside the header card.
     */
    @Override
    public void onAttachSuccess(int tag, String actionName, List<Attach> attaches) {
        if (attaches != null && !attaches.isEmpty()) {
            AbsComponentItemView absComponentItemView = ComponentFactory.getItemView(activity, new ComponentConfig()
                    .setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS)
                    .setAttaches(attaches), 1002);
            linearLayout.addView(absComponentItemView.getRootView());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycler_header_linear;
    }

    @Override
    protected String getListPath() {
        return
                "projectrequisitionformdetail/list.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_detail_item;
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle args) {
        super.onRecyclerItemClick(position, id, args);
        // The whole row is serialized, so the material screen can show it without a network
        // request.
        args.putString("json", new Gson().toJson(adapter.get(position)));
        readyGo(DemandDetailMaterialActivity.class, args);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder baseHolder, JsonObject jsonObject, int position) {
        // Does not call super, so this method alone fills the row. If a model is present it is
        // appended, so "Rebar" with model "HRB400" shows "Rebar(HRB400)".
        String product_model = JsonUtil.get(jsonObject, "product_model");
        String product_name = JsonUtil.get(jsonObject, "product_name");
        if (!TextUtils.isEmpty(product_model)) {
            product_name += ("(" + product_model + ")");
        }
        baseHolder.set(R.id.num, String.format(Locale.getDefault(), "%s", product_name))
                .set(R.id.name, "已申请数量:" + JsonUtil.get(jsonObject, "is_product_num"))
                .set(R.id.time, "需求数量:" + JsonUtil.get(jsonObject, "product_num"));
    }
}

/*
 * Shows one purchase plan as a header card built from the plan record, followed by its material
 * lines in a list that does not page. initParams reads pid, is_release and supplier_name from the
 * launching intent. loadData then starts two requests keyed on that pid: the line list (tag 1006)
 * and the plan record (TAG_DICT). dataSuccess handles each reply by its tag. The header can start
 * a third request for attachments, whose result is added to the same header layout. Tapping a line
 * opens its material detail.
 */
package com.rallanix.ui.oa.purchase.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.rallanix.module.saas.projectmanage.materialinfo.PurchasePlanMaterialActivity;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 采购计划单详情
 */
public class PurchasePlanDetailFragment extends FormRecyclerFragment {

    private static final int TAG_DICT = 1001023;

    @BindView(R.id.header_linear)
    LinearLayout headerLinear;
    @BindView(R.id.release)
    RoundButton release;

    /**
     * Plan id from the intent; it is sent as purchase_plan_id for the line list and as pid for the
     * header fetch.
     */
    String pid;
    /**
     * Inner layout of the current header, kept so onAttachSuccess can add the attachment view to
     * it after addHeader has set it.
     */
    LinearLayout linearLayout;

    String is_release;

    /**
     * Supplier name passed in by the list screen; when it is null or empty, the header leaves out
     * the supplier row.
     */
    String supplier_name;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = intent.getStringExtra("pid");
        is_release = intent.getStringExtra("is_release");

        supplier_name = intent.getStringExtra("supplier_name");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        if (TextUtils.equals(is_release, "0")) {
            release.setVisibility(View.GONE);
        } else {
            release.setVisibility(View.GONE);
        }
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // Clearing removes every entry the superclass just added, so the line request carries only
        // purchase_plan_id.
        params.clear();
        params.put("purchase_plan_id", pid);
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Each request has its own tag in dataSuccess, so the list and the header are filled
        // independently.
        presenter.fetchData(1006, getListPath(), params, true, getListType());
        loadHead();
    }

    @Override
    protected String getListPath() {
        return "projectpurchaseplandetail/list.json";
    }

    @Override
    protected Type getType() {
        return getListType();
    }

    private void loadHead() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", pid);
        presenter.fetchData(TAG_DICT, "projectpurchaseplan/getByID.json", params, false, new TypeToken<JsonObject>() {
        }.getType());
    }


    @Override
    public <D> void dataSuccess(int what, String result, HttpResponse<D> response) {
        super.dataSuccess(what, result, response);
        // 1001023 equals TAG_DICT, so this branch handles the plan record from loadHead and casts
        // it to the JsonObject type requested there.
        if (what == 1001023) {
            JsonObject data = (JsonObject) response.getResult();
            addHeader(data);
        }
        if (what == 1006) {
            // All lines arrive in one request, so pull-to-refresh and load-more are turned off
            // once the list is delivered.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }

    private void addHeader(JsonObject data) {
        // Clearing first stops a repeated load from stacking a second header above the list.
        headerLinear.removeAllViews();
        View headView = getLayoutInflater().inflate(R.layout.item_linear_layout, recyclerView, false);
        linearLayout = (LinearLayout) headView.findViewById(R.id.linear_layout);
        CommonUtils.addItem(activity, "采购计划单编号", JsonUtil.get(data, "purchase_plan_code"), linearLayout);
        CommonUtils.addItem(activity, "填单时间", JsonUtil.get(data, "create_time"), linearLayout);
        if (!TextUtil.isNullOrEmply(supplier_name)) {
            CommonUtils.addItem(activity, "供应商", supplier_name, linearLayout);
        }
        CommonUtils.addItem(activity, "备注", JsonUtil.get(data, "remark"), linearLayout);
        // The attachment fetch runs only when the record has a non-empty attachment id; its result
        // arrives in onAttachSuccess.
        String attach_id = JsonUtil.get(data, "attach_id");
        if (!TextUtils.isEmpty(attach_id)) {
            presenter.getAttaches(0, attach_id);
        }

        headerLinear.addView(headView);
    }

    @Override
    public void onAttachSuccess(int id, String path, List<Attach> attaches) {
        // A null or empty attachment list adds nothing; otherwise one optional attachments
        // component titled 附件 is built from the list and placed below the header rows.
        if (attaches != null && !attaches.isEmpty()) {
            AbsComponentItemView absComponentItemView = ComponentFactory
                    .getItemView(activity, new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach")
                            .setType(ComponentType.ATTACHMENTS).setAttaches(attaches), 1002);
            linearLayout.addView(absComponentItemView.getRootView());
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String tag, Bundle bundle) {
        super.onRecyclerItemClick(position, tag, bundle);
        JsonObject object = adapter.get(position);
        // The whole row is serialized to JSON under the key json for the material detail screen.
        bundle.putString("json", new Gson().toJson(object));
        readyGo(PurchasePlanMaterialActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_detail_item;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject element, int position) {
        String name = JsonUtil.get(element, "product_name");
        String model = JsonUtil.get(element, "product_model");
        // The model is appended in brackets when present: name Pipe with model DN50 gives
        // Pipe(DN50), and an empty model leaves just Pipe.
        String detailname = TextUtils.isEmpty(model) ? name : name + "(" + model + ")";
        holder.set(R.id.num, detailname);
        holder.set(R.id.name, "计划采购数量:" + JsonUtil.get(element, "plan_num"));
        holder.set(R.id.time, "计划采购时间:" + JsonUtil.get(element, "plan_receive_date"));
    }

    @Override
    protected String getShowNoResultText() {
        return "暂无物资信息";
    }

    @Override
    protected int getLayoutId() {
        // This layout provides header_linear, the container that addHeader fills above the list.
        return R.layout.activity_common_recycler_header_linear;
    }
}

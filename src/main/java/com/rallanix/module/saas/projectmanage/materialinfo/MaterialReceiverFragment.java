/*
 * Shows one material receipt record. A header of record fields comes from getByID, an attachments
 * block is added once the attachment list arrives, and the record's detail lines from lists.json
 * fill the list below. The pid from the launching intent keys both requests. loadData fires the
 * list request tagged 1006 and then the header request tagged TAG_DICT, and dataSuccess dispatches
 * on those tags. addHeader creates linearLayout and onAttachSuccess appends to it, so attachments
 * can only appear after a header has been built.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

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
import java.util.Locale;
import java.util.Map;

public class MaterialReceiverFragment extends FormRecyclerFragment {

    @BindView(R.id.header_linear)
    LinearLayout headerLinear;
    /**
     * Not bound from the layout. addHeader sets it to the field container of the newly inflated
     * header, and onAttachSuccess reads it.
     */
    LinearLayout linearLayout;

    @BindView(R.id.release)
    RoundButton release;

    /**
     * Receipt record id taken from the intent's "pid" extra. It is sent as receive_id for the list
     * and as pid for the header.
     */
    String pid;

    @Override
    protected void addOtherParams(Map<String, Object> parameters) {
        super.addOtherParams(parameters);
        // Whatever the base added is discarded, so the list request carries only receive_id.
        parameters.clear();
        parameters.put("receive_id", pid);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = intent.getStringExtra("pid");
    }

    /**
     * Request tag for the header fetch; dataSuccess matches it to route the response to addHeader.
     */
    private final static int TAG_DICT = 1001023;

    @Override
    protected void loadData(Map<String, Object> params) {
        // Every load issues both the list request and a new header request, so a reload also
        // rebuilds the header.
        presenter.fetchData(1006, getListPath(), params, true, getListType());
        loadHead();
    }

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    private void loadHead() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", pid);
        // The response type is a raw JsonObject, which is why dataSuccess can cast the result
        // straight back.
        presenter.fetchData(TAG_DICT,
                "projectwzreceiverecord/getByID.json",
                params, false,
                new TypeToken<JsonObject>() {
                }.getType());
    }


    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> o) {
        super.dataSuccess(tag, msg, o);
        // Both checks run after the base handling, and each acts only on its own request's tag.
        if (tag == TAG_DICT) {
            JsonObject jObj = (JsonObject) o.getResult();
            addHeader(jObj);
        }

        if (tag == 1006) {
            // Once the detail list arrives, pull-to-refresh and load-more are both switched off,
            // so the list stays as a single fixed page.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }

    private void addHeader(JsonObject jObj) {
        // Clearing first keeps a repeated load from stacking a second header.
        headerLinear.removeAllViews();
        // recyclerView is passed only to size the layout. With attachToRoot false the view is
        // added to headerLinear below, not to the list.
        View view = getLayoutInflater().inflate(R.layout.item_linear_layout,
                recyclerView, false);
        linearLayout = view.findViewById(R.id.linear_layout);

        // Each addItem call appends one label-value row to linearLayout, in this order: code,
        // receiver, time, remarks.
        CommonUtils.addItem(activity, "接收单编号",
                JsonUtil.get(jObj, "receive_code"), linearLayout);

        CommonUtils.addItem(activity, "接收人",
                JsonUtil.get(jObj, "sign_in_user"), linearLayout);
        CommonUtils.addItem(activity, "接收时间",
                JsonUtil.get(jObj, "sign_in_date"), linearLayout);
        CommonUtils.addItem(activity, "备注",
                JsonUtil.get(jObj, "remake"), linearLayout);


        // Attachments are requested only when ids are present. The result comes back through
        // onAttachSuccess, which appends to the linearLayout built here.
        String attach = JsonUtil.get(jObj, "sign_in_attach_id");
        if (!TextUtils.isEmpty(attach)) {
            presenter.getAttaches(0, attach);
        }
        // The two section labels are set in code rather than taken from the layout.
        tv1.setText("发货信息");
        tv2.setText("发货清单");
        headerLinear.addView(view);
    }

    @SuppressWarnings({"ConstantConditions", "ResultOfMethodCallIgnored"})
    @Override
    public void onAttachSuccess(int tag, String msg, List<Attach> attachList) {
        // A null or empty list adds nothing, so a record without files shows no attachment row.
        if (attachList == null || attachList.isEmpty()) {
            return;
        }

        AbsComponentItemView item;

        // Builds an optional attachments component keyed custom_attach that shows the returned
        // files, passing 1002 through to the factory.
        item = ComponentFactory.getItemView(
                activity,
                new ComponentConfig()
                        .setTitle("附件")
                        .setMust(false)
                        .setKey("custom_attach")
                        .setType(ComponentType.ATTACHMENTS)
                        .setAttaches(attachList),
                1002);

        // Appended inside the header's field container, below the four text rows, not directly to
        // headerLinear.
        linearLayout.addView(item.getRootView());

    }

    @Override
    protected String getListPath() {
        return "projectwzreceiverecorddetail/lists.json";
    }

    @Override
    public void onRecyclerItemClick(int i, String id, Bundle bundle) {
        super.onRecyclerItemClick(i, id, bundle);
        // The clicked row's whole JsonObject is serialized into the "json" extra, and
        // MaterialReceiverItemDetailActivity parses it back instead of fetching it.
        bundle.putString("json", new Gson().toJson(adapter.get(i)));
        readyGo(MaterialReceiverItemDetailActivity.class, bundle);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jObj, int position) {
        // The row title is the product name, followed by the model in parentheses when one exists.
        // For example, name "Bolt" with model "M8" gives "Bolt(M8)", and an empty model gives just
        // "Bolt".
        String materialBasicName = JsonUtil.get(jObj, "product_name");
        String materialBasicGuige = JsonUtil.get(jObj, "product_model");
        String materialName;
        if (TextUtils.isEmpty(materialBasicGuige))
            materialName = materialBasicName;
        else
            materialName = materialBasicName + "(" + materialBasicGuige + ")";
        holder.set(R.id.num, String.format(Locale.getDefault(), "%s", materialName))
                .set(R.id.name, "发货数量:" + JsonUtil.get(jObj, "deliver_num"))
                .set(R.id.time, "签收数量:" + JsonUtil.get(jObj, "sign_in_num"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycler_header_linear;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand_detail_item;
    }
}

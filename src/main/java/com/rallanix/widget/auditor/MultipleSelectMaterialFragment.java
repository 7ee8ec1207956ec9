/*
 * Lists the purchase-order lines of one project and lets the user tick several, returning them as
 * JSON. initParams reads project_id and the earlier picks from the intent and indexes them by pid
 * in map. Each checkbox toggle adds or removes a bean in map, and ok copies map into selectData
 * and finishes with the result. After a list load, dataSuccess ticks rows whose pid appears in
 * selectData, so earlier picks show as checked.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MaterialReceiverBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultipleSelectMaterialFragment extends FormRecyclerFragment {
    /**
     * Current selection keyed by pid. Insertion order is kept, so ok returns items in the order
     * they were first added, and a repeated pid replaces the entry instead of duplicating it.
     */
    LinkedHashMap<String, MaterialReceiverBean> map = new LinkedHashMap<>();
    /**
     * Selection passed in at start; ok overwrites it with the contents of map.
     */
    List<MaterialReceiverBean> selectData;
    String project_id;


    @Override
    protected String getListPath() {
        return "projectpurchaseordersdetail/pageListQueryOrders.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_receiver_select_list;
    }

    public void ok() {
        // Cleared and refilled, so at finish selectData holds exactly the entries of map.
        selectData.clear();
        for (MaterialReceiverBean bean : map.values()) {
            selectData.add(bean);
        }
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(selectData));
        // The caller receives the JSON list under "data" with result code 10010.
        getActivity().setResult(10010, intent);
        finish();
    }


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null) {
            project_id = intent.getStringExtra("project_id");
            String stringExtra = intent.getStringExtra("data");
            // Gson returns null when the data extra is missing, and the check below turns that
            // into an empty list.
            selectData = new Gson().fromJson(stringExtra, new TypeToken<List<MaterialReceiverBean>>() {
            }.getType());
        }
        if (selectData == null) {
            selectData = new ArrayList<>();
        }
        // Rebuilt from scratch so a repeated initParams keeps no old picks; beans sharing a pid
        // collapse into one entry.
        map.clear();
        for (int i = 0; i < selectData.size(); i++) {
            MaterialReceiverBean bean = selectData.get(i);
            TextUtil.isNullOrEmply(bean.pid);
            String pid = bean.pid;
            map.put(pid, selectData.get(i));
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_id", project_id);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        CheckBox checkBox = holder.getView(R.id.check);
        checkBox.setOnCheckedChangeListener(null);//去掉原有监听器
        // setCheck runs while no listener is attached, so restoring a recycled row's saved tick
        // never adds to or removes from map.
        holder
                .set(R.id.product_name, JsonUtil.get(item, "product_name"))
                .set(R.id.product_code, "物资编号：" + JsonUtil.get(item, "product_code"))
                .set(R.id.product_model, "规格型号：" + JsonUtil.get(item, "product_model"))
                .set(R.id.buy_num, "采购数量：" + JsonUtil.get(item, "buy_num"))
                .set(R.id.receive_num, "已签收数量：" + JsonUtil.get(item, "receive_num"))
                .setCheck(R.id.check, JsonUtil.getBoolean(item, "check"));
        // Captured once per bind, so the listener always acts on this row's pid.
        String pid = JsonUtil.get(item, "pid");
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Storing the state on item lets a later rebind, after scrolling, show the right tick.
            item.addProperty("check", isChecked);
            if (isChecked) {
                // A fresh bean is built from the row's fields, and deliver_goods_detail_id gets
                // the same value as pid.
                MaterialReceiverBean bean = new MaterialReceiverBean();
                bean.pid = pid;
                bean.deliver_goods_detail_id = pid;
                bean.product_code = JsonUtil.get(item, "product_code");
                bean.product_name = JsonUtil.get(item, "product_name");
                bean.product_model = JsonUtil.get(item, "product_model");
                bean.orders_code = JsonUtil.get(item, "orders_code");
                bean.buy_num = JsonUtil.get(item, "buy_num");
                bean.product_unit = JsonUtil.get(item, "product_unit");
                bean.product_remark = JsonUtil.get(item, "product_remark");
                map.put(pid, bean);
            } else {
                map.remove(pid);
            }
        });
    }


    @Override
    protected String getOrderName() {
        return "orders_code";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public <D> void dataSuccess(int code, String json, HttpResponse<D> response) {
        super.dataSuccess(code, json, response);
        // 列表加载完成后勾选已选择的数据
        if (code == 1006) {
            // Rows are matched against selectData, the list given at start, not against map; ticks
            // made on this screen are kept on the row items themselves.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                JsonObject jsonObject = adapter.get(i);
                MaterialReceiverBean bean = new Gson().fromJson(jsonObject, MaterialReceiverBean.class);
                for (int j = 0; j < selectData.size(); j++) {
                    MaterialReceiverBean selectedBean = selectData.get(j);
                    TextUtil.isNullOrEmply(selectedBean.pid);
                    String pid = selectedBean.pid;
                    if (bean.pid.equals(pid)) {
                        jsonObject.addProperty("check", true);
                        // The check flag is written onto the stored item before the change notice,
                        // so the redraw and later binds show the row ticked.
                        adapter.notifyItemChanged(i, jsonObject);
                    }
                }
            }
            // Pull-to-refresh is switched off once this list arrives.
            refreshLayout.setEnableRefresh(false);
        }
    }
}

/*
 * Shows a requisition form's material rows and lets the user assign suppliers to them before
 * saving or submitting the form. Rows load from the list endpoint using the form and project ids
 * taken from the launching intent. Suppliers reach a row in two ways: the check button sends the
 * chosen suppliers to every checked row, and a row's own select button edits that one row. Both
 * arrive through onActivityResult as comma-joined id and name strings. The filter dialog, fed by
 * supplierMap, checks and highlights matching rows and moves them to the front. save sends one
 * supplier/product pair per row, and dataSuccess finishes the screen when the server replies.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.ui.oa.purchase.demand.MaterialDemandItemDetailActivity;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.io.Reader;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MaterialDemandListFragment extends FormRecyclerFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Requisition form id from the "pid" extra, sent as requisition_form_id in both the list query
     * and the save request.
     */
    private String         pid;
    private String         project_id;
    /**
     * Filter choices for the dialog, keyed by filter key; a LinkedHashMap keeps "1" and "2" ahead
     * of the supplier ids that initMap adds.
     */
    Map<String, String>    supplierMap;
    /**
     * Screen-level label showing the current filter; tapping it opens the filter dialog through
     * onViewClicked.
     */
    @BindView(R.id.select)
    TextView               select;
    /**
     * Select-all box; this fragment is its listener, so toggling it sets is_check on every row.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_material_demand;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_demand;
    }

    @Override
    protected String getListPath() {
        return "projectrequisitionformdetail/pageListOfSupplier.json";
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
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The launching intent must carry extras, since getExtras() returns null when it has none.
        pid = intent.getExtras().getString("pid");
        project_id = intent.getExtras().getString("project_id");
        supplierMap = new LinkedHashMap<>();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        checkbox.setOnCheckedChangeListener(this);
    }

    /**
     * Request body for the list endpoint; it limits rows to this project and this requisition
     * form.
     */
    @Override
    protected String getJsonParam() {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("project_id", project_id);
        jsonObject.addProperty("requisition_form_id", pid);
        return jsonObject.toString();
    }

    /**
     * Copies the tapped row's product and supplier fields into the bundle as strings for the
     * detail screen.
     */
    @Override
    public void onRecyclerItemClick(int position, String type, Bundle bundle) {
        super.onRecyclerItemClick(position, type, bundle);

        JsonObject jsonObject = adapter.get(position);

        bundle.putString("product_code", JsonUtil.get(jsonObject, "product_code"));
        bundle.putString("product_name", JsonUtil.get(jsonObject, "product_name"));
        bundle.putString("product_model", JsonUtil.get(jsonObject, "product_model"));
        bundle.putString("product_unit", JsonUtil.get(jsonObject, "product_unit"));
        bundle.putString("product_num", JsonUtil.get(jsonObject, "product_num"));
        bundle.putString("product_demand", JsonUtil.get(jsonObject, "product_demand"));
        bundle.putString("supplier_name", JsonUtil.get(jsonObject, "supplier_name"));

        readyGo(MaterialDemandItemDetailActivity.class, bundle);
    }

    /**
     * Adapter position of the row whose supplier button was tapped last; the 11002 branch of
     * onActivityResult writes its result back to this row.
     */
    int index;

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int holderPosition) {

        String product_name = JsonUtil.get(jsonObject, "product_name");
        String product_model = JsonUtil.get(jsonObject, "product_model");
        String product_num = JsonUtil.get(jsonObject, "product_num");
        String product_unit = JsonUtil.get(jsonObject, "product_unit");


        // Adds the model in brackets only when there is one, for example "Bolt" and "M8" give
        // "Bolt(M8)".
        String productName = TextUtils.isEmpty(product_model) ? product_name : product_name + "(" + product_model + ")";
        // The unit is appended straight after the quantity, for example 5 and "kg" give "5kg".
        String productCode = TextUtils.isEmpty(product_unit) ? "需求数量:" + (product_num) : "需求数量:" + (product_num) + product_unit;
        holder.set(R.id.name, productName).
                set(R.id.module, productCode);

        // The filter dialog sets "search" on rows that match, and those rows get a blue name.
        if (JsonUtil.getBoolean(jsonObject, "search")) {
            holder.setTextColor(R.id.name, getResources().getColor(R.color.colorblue));
        } else {
            holder.setTextColor(R.id.name, getResources().getColor(R.color.colorBlack));
        }

        String supplier_name = JsonUtil.get(jsonObject, "supplier_name");
        if (TextUtil.isNullOrEmply(supplier_name)) {
            String remark = "供应商：已选0家";
            holder.setTextColor(R.id.num, getResources().getColor(R.color.red));

            holder.set(R.id.num, remark);

        } else {
            // The count is the number of comma-separated names, for example "A,B" shows 2; an
            // empty value shows 0 in red.
            String[] split = supplier_name.split(",");
            String remark = "供应商：已选" + split.length + "家";
            holder.setTextColor(R.id.num, getResources().getColor(R.color.color666666));
            holder.set(R.id.num, remark);
        }
        // Passes the row's comma-joined supplier ids to the edit screen as "data", which uses them
        // to load that row's current suppliers; the edit screen answers with result code 11002.
        holder.setOnClickListener(R.id.select, v -> {
            index = holderPosition;
            Bundle bundle = new Bundle();

            bundle.putString("data", JsonUtil.get(jsonObject, "supplier_id"));
            readyGoForResult(SupplierListEditActivity.class, 10012, bundle);
        });

        //-----多选-------
        CheckBox viewById = (CheckBox) holder.getView(R.id.checkbox);
        // Holders are reused, so the old listener is removed before setChecked; otherwise setting
        // the state would write is_check into the row this holder showed before.
        viewById.setOnCheckedChangeListener(null);
        viewById.setChecked(JsonUtil.getBoolean(jsonObject, "is_check"));
        viewById.setOnCheckedChangeListener((buttonView, isChecked) -> {
            jsonObject.addProperty("is_check", isChecked);
        });
    }

    /**
     * ok saves with status "pass", commit saves with status "2", select opens the filter dialog,
     * and check picks suppliers for all checked rows.
     */
    @OnClick({R.id.ok, R.id.commit, R.id.select, R.id.check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                save("pass");
                break;
            case R.id.commit://提交
                save("2");
                break;
            case R.id.select:
                showTypePop();
                break;
            case R.id.check:
                // Supplier selection needs at least one checked row, because its result is written
                // only to checked rows.
                boolean isHave = false;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    JsonObject jsonObject = adapter.get(i);
                    if (JsonUtil.getBoolean(jsonObject, "is_check")) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    ToastUtil.show(activity, "请先选择物资");
                    return;
                }
                readyGoForResult(SupplierListSelectActivity.class, 10011);
                break;
        }
    }

    /**
     * Builds one batch entry per row and posts the form with the given status; the response comes
     * back in dataSuccess under flag 1000.
     */
    private void save(String state) {

        // Taps the click guard rejects end here without sending anything.
        if (!ClickUtil.isNotFastClick()) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        // Every row must have a supplier: the first row without one shows a toast naming its
        // product and aborts the save, so a partial batch is never sent.
        for (int i = 0; i < adapter.getLists().size(); i++) {
            JsonObject jsonObject = adapter.getLists().get(i);
            String supplier_id = JsonUtil.get(jsonObject, "supplier_id");
            if (TextUtil.isNullOrEmply(supplier_id)) {
                String product_name = JsonUtil.get(jsonObject, "product_name");
                ToastUtil.show(activity, "您没有为" + product_name + "选择供应商");
                return;
            }
            JsonObject tmp = new JsonObject();
            // supplier carries the row's whole comma-joined id string, for example "a,b" for two
            // suppliers.
            tmp.addProperty("supplier", supplier_id);
            tmp.addProperty("product_id", JsonUtil.get(jsonObject, "pid"));
            jsonArray.add(tmp);
        }

        Map<String, Object> paramMap = MapConstants.getEmptyMap();

        paramMap.put("requisition_form_id", pid);
        paramMap.put("project_id", project_id);
        paramMap.put("requisition_form_status", state);
        paramMap.put("batch_json", jsonArray);
        presenter.fetchData(1000, "projectsupplier/insertBatchForPhone.json", paramMap, true, getType());
    }

    /**
     * Branches on the result code alone, not on the request code, so 11001 is handled the same way
     * whichever screen started the selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11001 && data != null) {
            String dataStr = data.getStringExtra("data");
            Gson gson = new Gson();
            Reader r = new StringReader(dataStr);
            JsonArray listBeans = gson.fromJson(r, JsonArray.class);
            // Each checked row gets the same supplier list, and it replaces whatever suppliers the
            // row had.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                JsonObject jsonObject = adapter.get(i);
                if (JsonUtil.getBoolean(jsonObject, "is_check")) {
                    StringBuffer name = new StringBuffer();
                    StringBuffer pid = new StringBuffer();
                    for (int j = 0; j < listBeans.size(); j++) {
                        JsonElement arrayAsJsonArray = listBeans.get(j);
                        if (arrayAsJsonArray != null) {
                            JsonObject arrayAsJsonObject = arrayAsJsonArray.getAsJsonObject();

                            String value = JsonUtil.get(arrayAsJsonObject, "company_name");

                            String id = JsonUtil.get(arrayAsJsonObject, "pid");

                            // Joins names and ids in the same order, for example [{pid:a,
                            // company_name:A}, {pid:b, company_name:B}] gives "A,B" and "a,b", so
                            // entry j of one string matches entry j of the other.
                            if (j == 0) {
                                name.append(value);
                                pid.append(id);
                            } else {
                                name.append(",");
                                name.append(value);

                                pid.append(",");
                                pid.append(id);
                            }
                        }
                    }
                    jsonObject.addProperty("supplier_name", name.toString());
                    jsonObject.addProperty("supplier_id", pid.toString());
                    adapter.notifyItemChanged(i + 1, jsonObject);
                }
            }
        }

        // 11002 comes from the edit screen opened by a row's select button and applies only to the
        // row at index.
        if (resultCode == 11002) {
            // A result without data clears the row's suppliers, which save will then refuse.
            if (data == null) {
                JsonObject jsonObject = adapter.get(index);
                jsonObject.addProperty("supplier_name", "");
                jsonObject.addProperty("supplier_id", "");
                adapter.notifyItemChanged(index + 1, jsonObject);
            } else {
                String dataStr = data.getStringExtra("data");
                Gson gson = new Gson();
                Reader r = new StringReader(dataStr);
                JsonArray listBeans = gson.fromJson(r, JsonArray.class);

                JsonObject jsonObject = adapter.get(index);
                StringBuffer name = new StringBuffer();
                StringBuffer pid = new StringBuffer();
                for (int j = 0; j < listBeans.size(); j++) {
                    JsonElement arrayAsJsonArray = listBeans.get(j);
                    if (arrayAsJsonArray != null) {
                        JsonObject arrayAsJsonObject = arrayAsJsonArray.getAsJsonObject();

                        String value = JsonUtil.get(arrayAsJsonObject, "company_name");

                        String id = JsonUtil.get(arrayAsJsonObject, "pid");

                        if (j == 0) {
                            name.append(value);
                            pid.append(id);
                        } else {
                            name.append(",");
                            name.append(value);

                            pid.append(",");
                            pid.append(id);
                        }
                    }
                }
                jsonObject.addProperty("supplier_name", name.toString());
                jsonObject.addProperty("supplier_id", pid.toString());
                adapter.notifyItemChanged(index + 1, jsonObject);
            }
        }
    }

    /**
     * Flag 1006 turns off pull-to-refresh and rebuilds the filter choices from the loaded rows;
     * flag 1000 is the save reply, which shows the server message, posts event 1001 and closes the
     * screen.
     */
    @Override
    public <D> void dataSuccess(int flag, String url, HttpResponse<D> result) {
        super.dataSuccess(flag, url, result);

        if (flag == 1006) {
            refreshLayout.setEnableRefresh(false);
            initMap();
        }
        if (flag == 1000) {
            ToastUtil.show(activity, result.message());
            EventBusUtil.post(1001, null);
            finish();
        }
    }

    /**
     * Rebuilds the choices from the current rows so the dialog lists only suppliers that are
     * assigned at the moment.
     */
    private void showTypePop() {

        initMap();
        //显示菜单
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(supplierMap);
        MaterialDemandListFragment mthis = this;
        // Key "1" checks every row and clears highlights; "2" checks and highlights rows with no
        // supplier; any other key checks and highlights rows whose supplier_id text contains it.
        // Matching rows are moved to the front of the list, and other rows are unchecked.
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            for (int i = 0; i < mthis.adapter.getItemCount(); i++) {

                String supplier_id = JsonUtil.get(mthis.adapter.get(i), "supplier_id");
                // Clears the check first so each branch starts from an unchecked row.
                mthis.adapter.get(i).addProperty("is_check", false);
                if (key.equals("1")) {
                    mthis.adapter.get(i).addProperty("search", false);//全部
                    mthis.adapter.get(i).addProperty("is_check", true);//全部
                } else if (key.equals("2")) {

                    if (TextUtil.isNullOrEmply(supplier_id)) {
                        mthis.adapter.get(i).addProperty("search", true);//false 代表没高亮
                        mthis.adapter.get(i).addProperty("is_check", true);
                        JsonObject jsonObject = mthis.adapter.get(i);
                        List<JsonObject> lists = mthis.adapter.getLists();
                        // Removes the row and puts it back at position 0, changing the order of
                        // the adapter's own list.
                        lists.remove(i);
                        lists.add(0, jsonObject);
                    } else {
                        mthis.adapter.get(i).addProperty("search", false);//false 代表没高亮
                        mthis.adapter.get(i).addProperty("is_check", false);
                    }

                } else {
                    if (supplier_id.contains(key)) {
                        mthis.adapter.get(i).addProperty("search", true);//false 代表没高亮
                        mthis.adapter.get(i).addProperty("is_check", true);

                        JsonObject jsonObject = mthis.adapter.get(i);
                        List<JsonObject> lists = mthis.adapter.getLists();
                        lists.remove(i);
                        lists.add(0, jsonObject);
                    } else {
                        mthis.adapter.get(i).addProperty("search", false);//false 代表没高亮
                        mthis.adapter.get(i).addProperty("is_check", false);
                    }
                }

            }
            // One full refresh redraws colors, checks and the new order; the label then shows the
            // chosen entry's text.
            mthis.adapter.notifyDataSetChanged();
            mthis.select.setText(mthis.supplierMap.get(key) + "");


        });
        mapDialogFragment.show(activity.getSupportFragmentManager());
    }

    /**
     * Rebuilds the filter choices. "1" (all) and "2" (unselected) always come first, then one
     * entry per supplier id mapped to its name. Ids repeated across rows overwrite the same key,
     * so each supplier appears once. Rows missing either the ids or the names, or whose id and
     * name counts differ, are skipped.
     */
    private void initMap() {
        // Clearing first drops suppliers that are no longer assigned to any row.
        supplierMap.clear();
        supplierMap.put("1", "全部");
        supplierMap.put("2", "未选择");

        //初始化供应商列表
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject jsonObject = adapter.get(i);
            String supplier_id = JsonUtil.get(jsonObject, "supplier_id");
            String supplier_name = JsonUtil.get(jsonObject, "supplier_name");
            if (TextUtil.isNullOrEmply(supplier_id) || TextUtil.isNullOrEmply(supplier_name)) {
                continue;
            }
            String[] ids = supplier_id.split(",");
            String[] names = supplier_name.split(",", -1);
            // Ids and names are paired by position, so a row whose counts differ cannot be paired.
            if (names.length != ids.length) {
                continue;
            }
            for (int j = 0; j < ids.length; j++) {
                supplierMap.put(ids[j], names[j]);
            }
        }
    }

    /**
     * Sets is_check on every row from the header box; the row boxes only write their own row, so
     * they never change the header.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.get(i).addProperty("is_check", isChecked);
        }
        adapter.notifyDataSetChanged();
    }
}

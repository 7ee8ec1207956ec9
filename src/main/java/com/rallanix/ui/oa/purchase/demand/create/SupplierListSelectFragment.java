/*
 * Lists qualified suppliers in a paged recycler, filters them by keyword and region, and returns
 * the ticked suppliers to the calling activity. On init it wires the search and filter views and
 * requests the area tree, which is stored in provinces; the region dialog opens only after that
 * reply has arrived. The keyword box and the province, city and county fields are sent by
 * getJsonParam with each list request, so a change to them only takes effect after autoRefresh.
 * Ticks are stored as "is_check" on each row's JsonObject, and commit gathers the ticked rows into
 * a JSON array set as the activity result.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 选择供应商
 *
 */

public class SupplierListSelectFragment extends FormRecyclerFragment {

    /**
     * Looked up by hand in init rather than bound, so getJsonParam works only after init has run.
     */
    private EditText et_all_search;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Region filter values sent with each list request; null until the dialog sets them, and reset
     * to empty strings on cancel.
     */
    String province, city, county;
    /**
     * Area tree from the request tagged 1110; while it is null, tapping the region label only
     * changes its text.
     */
    List<Province> provinces;
    /**
     * Starts false, so the first tap on the more button shows llFilter and the next hides it.
     */
    private boolean isLlFilterVisiblity;

    @Override
    protected String getJsonParam() {
        // The same trimmed keyword is sent as both company_name and person_name, so one box
        // matches either field.
        String search = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("company_name", search);
        jsonObject.addProperty("person_name", search);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索供应商名称/联系人");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // Reruns the list request, which reads the box again through getJsonParam.
        tv_filter.setOnClickListener(v -> autoRefresh());
        initFilterLayout(view);
    }


    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());

        tvOne.setText("地区");
        tvOne.setOnClickListener(v -> initChooseCity(tvOne));
        loadAddress();
    }

    /**
     * Scopes the area request to the company's province, city and county stored in SPUtil, each
     * defaulting to an empty string; the TypeToken makes the reply a List<Province>.
     */
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        params.put("city", SPUtil.get("KEY_COMPANY_CITY", ""));
        params.put("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));
        presenter.fetchData(1110, "area/listAllByAreaId.json", params, false, new TypeToken<List<Province>>() {
        }.getType());
    }


    @Override
    public <D> void dataSuccess(int tag, String des, HttpResponse<D> response) {
        // super handles the reply first; this class only reacts to tag 1110.
        super.dataSuccess(tag, des, response);
        switch (tag) {
            case 1110:
                this.provinces = (List<Province>) response.getResult();
                break;
        }
    }

    private void initChooseCity(final TextView tvOne) {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] id, String[] name) {
                    LogUtil.f(name[0] + name[1] + name[2]);
                    // The label is joined from the three id parts; if that join is empty, the
                    // prompt text is shown instead.
                    String address = id[0] + id[1] + id[2];
                    LogUtil.f(address);
                    if (TextUtil.isNullOrEmply(address)) {
                        tvOne.setText("请选择地区");
                    } else {
                        tvOne.setText(address);
                    }
                    // The names, not the ids, become the filter values sent by getJsonParam.
                    province = name[0];
                    city = name[1];
                    county = name[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancel clears all three levels and reloads, so the list is no longer limited
                    // to a region.
                    province = "";
                    city = "";
                    county = "";
                    tvOne.setText("全部地区");
                    autoRefresh();
                }

            });
        } else {
            tvOne.setText("暂无可选地址");
        }
    }

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, final int position) {
        super.onBindViewHolder(holder, jsonObject, position);

        holder.set(R.id.title, "company_name", jsonObject)
                .set(R.id.content, "p_c_c", jsonObject)
                .set(R.id.registered_capital, String.format(Locale.getDefault(), "注册资金(万元)：%s",
                        JsonUtil.get(jsonObject, "registered_capital")))
                .set(R.id.scope_of_services, String.format(Locale.getDefault(), "服务范围：%s",
                        JsonUtil.get(jsonObject, "scope_of_services")))
                .set(R.id.legal_person, String.format(Locale.getDefault(), "联  系  人：%s",
                        JsonUtil.get(jsonObject, "legal_person")))
                .set(R.id.company_phonenum, String.format(Locale.getDefault(), "联系电话：%s",
                        JsonUtil.get(jsonObject, "company_phonenum")));

        CheckBox checkBox = holder.getView(R.id.checkbox);
        // A recycled holder still carries the previous row's listener; clearing it first stops
        // setChecked from writing this row's state into that other row's JsonObject.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(JsonUtil.getBoolean(jsonObject, "is_check"));
        // The tick is kept on the row's own JsonObject, so it survives scrolling and commit can
        // find it.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> jsonObject.addProperty("is_check", isChecked));

    }

    @OnClick({R.id.tv_add, R.id.btn_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Request code 100; onActivityResult reloads the list when the picker returns
                // result code 10012.
                readyGoForResult(AllSupplierListSelectActivity.class, 100);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                JsonArray jsonArray = new JsonArray();
                JsonObject jsonObject;
                // Scans every row the adapter holds; with three rows where rows 0 and 2 are
                // ticked, the array holds those two objects in row order.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    jsonObject = adapter.get(i);
                    if (JsonUtil.getBoolean(jsonObject, "is_check")) {
                        jsonArray.add(jsonObject);
                    }
                }
                Intent intent = new Intent();
                // Sent as JSON text under "data" with result code 11001; if nothing is ticked, the
                // text is an empty array.
                intent.putExtra("data", new Gson().toJson(jsonArray));
                activity.setResult(11001, intent);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code.
        if (resultCode == 10012) {
            autoRefresh();
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_supplier_list_select;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier_list_select;
    }

    @Override
    protected String getListPath() {
        return "ecompany/qualifiedPageListForPhone.json";
    }

    /**
     * The list is sorted by company_name, ascending.
     */
    @Override
    protected String getOrderName() {
        return "company_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}

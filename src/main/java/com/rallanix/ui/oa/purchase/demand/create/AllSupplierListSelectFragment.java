/*
 * Lets the user pick suppliers from a platform-wide list and add them in one batch. The list comes
 * from ecompany/selectSupplierPageList.json. It is filtered by the search text, by an optional
 * province, city and county chosen in a region dialog, and by the company id stored in
 * preferences. The region dialog is fed by an area list requested once under tag 1110. Each row's
 * checkbox writes is_check into that row's JSON object. Commit joins the pid of every checked row
 * and posts the result to qualifiedsupplier/insertBatch.json under tag 1000; on success the caller
 * gets result 10012.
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
import com.rallanix.utils.ToastUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AllSupplierListSelectFragment extends FormRecyclerFragment {

    @BindView(R.id.tv_one)
    TextView tvOne;
    private EditText et_all_search;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Tracks whether the filter panel was last toggled open; it starts false.
     */
    private boolean isLlFilterVisiblity;
    /**
     * Area tree from the tag 1110 response. It stays null until that response arrives, and while
     * it is null initChooseCity shows no dialog.
     */
    List<Province> provinces;
    /**
     * Region codes sent by getJsonParam. They are null until the dialog is confirmed, and set to
     * empty strings when it is cancelled.
     */
    String province;
    String city;
    String county;
    /**
     * Sent as pid in every list request; it is an empty string when no company id is stored.
     */
    String company_id;

    @Override
    protected void initParams(Intent bundle) {
        super.initParams(bundle);
        company_id = SPUtil.get("key_company_id", "");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索供应商名称/联系人");
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> autoRefresh());
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        tvOne.setText("地区");
        tvOne.setOnClickListener(v -> initChooseCity(tvOne));
        // The area list is requested once, while the view is set up, because the region dialog
        // depends on its result.
        loadAddress();
    }

    /**
     * 加载地址
     */
    protected void loadAddress() {
        // The area request is scoped by the company's own province, city and county from
        // preferences; each defaults to an empty string.
        Map<String, Object> hashMap = MapConstants.getEmptyMap();
        hashMap.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        hashMap.put("city", SPUtil.get("KEY_COMPANY_CITY", ""));
        hashMap.put("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));
        presenter.fetchData(1110,
                "area/listAllByAreaId.json",
                hashMap, false,
                new TypeToken<List<Province>>() {}.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String path, HttpResponse<D> rs) {
        super.dataSuccess(tag, path, rs);
        if (tag == 1110) {
            // The cast matches the List<Province> type passed with the request in loadAddress.
            provinces = (List<Province>) rs.getResult();
        }

        // Tag 1000 is the batch insert sent from onViewClicked. On success the calling screen gets
        // result code 10012 and this screen closes.
        if (tag == 1000) {
            getActivity().setResult(10012);
            finish();
        }
    }
    private void initChooseCity(final TextView textView) {
        ChooseCityUtil util = new ChooseCityUtil();
        // Without a loaded area list, the label changes and no dialog opens. A later tap tries
        // again once provinces is filled.
        if (provinces != null) {
            util.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] name, String[] code) {
                    // Both arrays are read at indexes 0 to 2, so the dialog must return province,
                    // city and county entries.
                    LogUtil.f(code[0] + code[1] + code[2]);
                    String address = name[0] + name[1] + name[2];
                    LogUtil.f(address);
                    // An all-empty selection sets the label to 请选择地区 (please choose region), yet
                    // the empty codes are still applied below.
                    if (TextUtil.isNullOrEmply(address)) {
                        textView.setText("请选择地区");
                    } else {
                        textView.setText(address);
                    }
                    province = code[0];
                    city = code[1];
                    county = code[2];
                    // Reloads the list with the new region codes.
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the region filter completely instead of keeping the
                    // previous choice.
                    province = "";
                    city = "";
                    county = "";
                    textView.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            textView.setText("暂无可选地址");
        }
    }

    /**
     * Flips the filter panel on each tap of tv_more. The first tap sets it VISIBLE because the
     * flag starts false.
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected String getListPath() {
        return "ecompany/selectSupplierPageList.json";
    }


    @Override
    protected String getOrderName() {
        return "company_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_supplier_list_select;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject holder, int position) {
        super.onBindViewHolder(viewHolder, holder, position);
        // Shows the region as province-city-county; for example, Guangdong, Shenzhen and Nanshan
        // become Guangdong-Shenzhen-Nanshan.
        String address = JsonUtil.get(holder, "province_name") +
                "-" +
                JsonUtil.get(holder, "city_name") +
                "-" +
                JsonUtil.get(holder, "county_name");

        viewHolder
                .set(R.id.title, "company_name", holder)
                .set(R.id.content, address)
                .set(R.id.registered_capital, String.format(Locale.getDefault(),
                        "注册资金(万元)：%s", JsonUtil.get(holder, "registered_capital")))
                .set(R.id.scope_of_services, String.format(Locale.getDefault(),
                        "服务范围：%s", JsonUtil.get(holder, "scope_of_services")))
                .set(R.id.legal_person, String.format(Locale.getDefault(),
                        "联  系  人：%s", JsonUtil.get(holder, "legal_person")))
                .set(R.id.company_phonenum, String.format(Locale.getDefault(),
                        "联系电话：%s", JsonUtil.get(holder, "company_phonenum"))
                );

        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.checkbox);
        // The listener is cleared before setChecked because a recycled holder still carries the
        // previous row's listener. Without this, setting the box would write this row's state into
        // the old row's object.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(JsonUtil.getBoolean(holder, "is_check"));
        checkBox
                .setOnCheckedChangeListener((buttonView, isChecked)
                        -> holder.addProperty("is_check", isChecked));

    }

    @Override
    protected String getJsonParam() {
        // The same text is sent as both company_name and person_name, so one box searches both
        // supplier names and contacts.
        String search = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("company_name", search);
        object.addProperty("person_name", search);
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("county", county);
        object.addProperty("pid", company_id);
        return object.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier_list_select;
    }

    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                StringBuffer buffer=new StringBuffer();
                // Walks every item the adapter holds, so only rows that are already loaded can be
                // selected and submitted.
                for (int i = 0; i <adapter.getItemCount(); i++) {
                    JsonObject object=adapter.get(i);
                    if(JsonUtil.getBoolean(object,"is_check")){
                        String pid = JsonUtil.get(object, "pid");
                        // The ids are comma-separated with no leading comma; checked pids a and c
                        // give "a,c".
                        if(buffer.length()==0){
                            buffer.append(pid);
                        }else{
                            buffer.append(",");
                            buffer.append(pid);
                        }
                    }

                }
                // If nothing is checked the buffer stays empty, so a 请先选择供应商 (select a supplier
                // first) toast is shown and no request is sent.
                if (TextUtil.isNullOrEmply(buffer.toString())) {
                    ToastUtil.show(activity, "请先选择供应商");
                } else {
                    Map<String, Object> map = MapConstants.getEmptyMap();
                    map.put("supplier_id", buffer.toString());
                    // The response is handled in dataSuccess under tag 1000.
                    presenter.fetchData(1000, "qualifiedsupplier/insertBatch.json", map, true, getType());
                }
                break;
        }
    }
}

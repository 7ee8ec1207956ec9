/*
 * Shows a searchable list of guarantee companies and returns the tapped one to the calling
 * activity as a GuaranteeBean. A text search and an optional province/city/county filter feed the
 * JSON request parameters, and each change triggers autoRefresh. The region picker needs the area
 * list, which loadAddress fetches under TAG_ADDRESS and dataSuccess caches in provinces; until
 * that list arrives, the picker only shows a placeholder message.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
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
import com.rallanix.bean.GuaranteeBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.List;
import java.util.Map;

public class SelectGuaranteeListFragment extends FormRecyclerFragment {

    private EditText et_all_search;

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // Visit status is shown through MapConstants.matchVisitStatus rather than as the raw
        // value, and the company line shows the address from JsonUtil.getAddressName.
        holder.set(R.id.name, "guarantee_name", item)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(item, "visit_status")))
                .set(R.id.date, "last_visit_time", item)
                .set(R.id.company_name, JsonUtil.getAddressName(item));
        holder.setVisibility(R.id.create, false);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_construction_management;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "guaranteecompany/pageListTarget.json";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onRecyclerItemClick(int pos, String tag, Bundle bundle) {
        super.onRecyclerItemClick(pos, tag, bundle);
        // Turns the tapped row's JSON into a GuaranteeBean and returns it under "data", together
        // with any extras from the click bundle, then closes the host activity with RESULT_OK.
        GuaranteeBean bean = new Gson().fromJson(adapter.get(pos), GuaranteeBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索公司名称");
        TextView tv_filter = (TextView) rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // The search button does not query directly; autoRefresh reloads the list, and
        // getJsonParam then reads the current search text.
        tv_filter.setOnClickListener(view -> autoRefresh());
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(rootView);
    }

    /**
     * Bound by SelectGuaranteeListFragment_ViewBinding; llFilter and tvOne must already be bound
     * when initFilterLayout runs, because it uses tvOne directly.
     */
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Tracks whether llFilter is shown; it starts false, so the first tap on "more" makes the
     * panel visible.
     */
    private boolean isLlFilterVisiblity;
    @BindView(R.id.tv_one)
    TextView tvOne;
    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(view1 -> filterSearch());
        tvOne.setText("地区");
        tvOne.setOnClickListener(view12 -> initChooseCity(tvOne));
        // Starts the area fetch right away, so provinces is usually ready before the user opens
        // the region picker.
        loadAddress();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Seeds the province filter from preferences, with "" when nothing is stored, so the list
        // and the area lookup start scoped to that province.
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
    }


    private List<Province> provinces;
    public static final int TAG_ADDRESS = 1004;
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Limits the area list to the current province; empty city and county ask for the whole
        // province's areas.
        params.put("province", province);
        params.put("city", "");
        params.put("county", "");
        presenter.fetchData(TAG_ADDRESS, "area/listAllByAreaId.json", params, false,
                new TypeToken<List<Province>>() {
                }.getType());
    }

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * Region filter ids sent by getJsonParam; sure() sets all three and cancel() resets them to
     * "".
     */
    String province, city, county;
    private void initChooseCity(TextView tv) {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // provinces stays null until the TAG_ADDRESS response arrives, so opening the picker
        // earlier only shows the "no address" text.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] names, String[] ids) {
                    LogUtil.f(ids[0] + ids[1] + ids[2]);
                    // The label joins the three names with no separator, so names {"A","B","C"}
                    // give "ABC"; if all three are empty the label falls back to the prompt text.
                    String add = names[0] + names[1] + names[2];
                    LogUtil.f(add);
                    if (TextUtil.isNullOrEmply(add))
                        tv.setText("请选择地区");
                    else
                        tv.setText(add);
                    province = ids[0];
                    city = ids[1];
                    county = ids[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the whole region filter rather than keeping the previous
                    // choice, and then reloads the list.
                    province = "";
                    city = "";
                    county = "";
                    tv.setText("全部地区");
                    autoRefresh();
                }
            });
        } else
            tv.setText("暂无可选地址");
    }

    @Override
    public <D> void dataSuccess(int TAG, String msg, HttpResponse<D> response) {
        super.dataSuccess(TAG, msg, response);
        switch (TAG) {
            case TAG_ADDRESS:
                // Caches the area list for initChooseCity; the cast depends on the TypeToken
                // passed in loadAddress.
                provinces = (List<Province>) response.getResult();
                break;
        }
    }

    @Override
    protected String getJsonParam() {
        // Only trimmed text is sent, so input made only of spaces searches with an empty
        // guarantee_name.
        String guarantee_name = et_all_search.getText().toString().trim();
        JsonObject param = new JsonObject();
        param.addProperty("province", province);
        param.addProperty("city", city);
        param.addProperty("county", county);
        param.addProperty("guarantee_name", guarantee_name);
        return param.toString();
    }

}

/*
 * Lists the guarantee companies the user tracks, most recently operated first, with a name search,
 * a collapsible filter bar and a region picker. init sets up the controls and requests the area
 * tree of the company's saved province under TAG_ADDRESS, and dataSuccess keeps the result in
 * provinces for the picker. Each list request sends the search text, is_track 1 and the chosen
 * province, city and county as JSON. Rows open the detail tabs or a visit form, and the add button
 * opens a new-company form.
 */
package com.rallanix.ui.oa.resource.finance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Province;
import com.rallanix.ui.oa.resource.business.guarantee.CreateGuaranteeActivity;
import com.rallanix.ui.oa.resource.business.guarantee.CreateGuaranteeVisitActivity;
import com.rallanix.ui.oa.resource.business.guarantee.GuaranteeManagementDetailTabActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.List;
import java.util.Map;

/**
 * @effect:商务-担保公司/我跟进的列表/fragment
 */

public class FollowGuaranteeListFragment extends FormRecyclerFragment {

    /**
     * Action id for the area request, matched again in dataSuccess.
     */
    public static final int TAG_ADDRESS = 1004;//负责地区列表
    private EditText et_all_search;

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getJsonParam() {
        // The text is trimmed at request time, so spaces alone send an empty name.
        String name = et_all_search.getText().toString().trim();
        JsonObject params = new JsonObject();
        params.addProperty("guarantee_name", name);
        // is_track is fixed at 1 on every request from this list.
        params.addProperty("is_track", 1);
        params.addProperty("province", province);
        params.addProperty("city", city);
        params.addProperty("county", county);
        return params.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_construction_management;
    }

    @Override
    protected String getListPath() {
        return "guaranteecompany/pageListTarget.json";
    }
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * Region filter. All three stay null until the picker's sure or cancel sets them.
     */
    String province;
    String city ;
    String county;
    /**
     * Filter bar toggle state, flipped by each filterSearch call.
     */
    private boolean isLlFilterVisiblity;
    private List<Province> provinces;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索担保公司名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            create(CreateGuaranteeActivity.class);
        });
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> {
            filterSearch();
        });

        // The button starts with a fixed label, and its click listener is set here rather than
        // through the binding class.
        tvOne.setText("地区");
        tvOne.setOnClickListener(v -> initChooseCity(tvOne));
        loadAddress();
    }
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // This local province shadows the field, so the request uses the saved company province,
        // not the current filter.
        String province = SPUtil.get("KEY_COMPANY_PROVINCE","");
        params.put("province", province);
        params.put("city", "");
        params.put("county", "");

        // TAG_ADDRESS, the area path, false and the List<Province> type are passed on to the
        // presenter.
        presenter.fetchData(TAG_ADDRESS, "area/queryAreaById.json", params, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    public void filterSearch() {
        // Example: with the flag false, the first tap shows the bar and sets the flag true; the
        // second tap hides the bar again.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void initChooseCity(TextView textView) {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // Until the area tree has been stored, the dialog is not opened and only the label
        // changes.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces,new ChooseCityInterface() {
                @Override
                public void sure(String[] names, String[] ids) {
                    LogUtil.f(ids[0] + ids[1] + ids[2]);
                    // The label is the three names joined with no separator. If the join is empty,
                    // the label falls back to the choose-region prompt.
                    String allChooseCityName = names[0] + names[1] + names[2];
                    LogUtil.f(allChooseCityName);
                    if (TextUtil.isNullOrEmply(allChooseCityName)) {
                        textView.setText("请选择地区");
                    } else {
                        textView.setText(allChooseCityName);
                    }
                    // The ids are stored before autoRefresh so the reload uses the new region.
                    province = ids[0];
                    city = ids[1];
                    county = ids[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancel sets all three ids to empty strings, labels the button "all regions"
                    // and reloads.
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

    @Override
    public <D> void dataSuccess(int action, String url, HttpResponse<D> responseBody) {
        super.dataSuccess(action, url, responseBody);
        switch (action){
            case TAG_ADDRESS://负责地区
                // Replaces any earlier tree; other action ids get only the base handling.
                provinces = (List<Province>) responseBody.getResult();
                break;
        }
    }
    @Override
    public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, final int position) {
        super.onBindViewHolder(holder, item, position);
        // The delete icon is hidden, and the status text comes from mapping visit_status.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.name, "guarantee_name", item)
                .set(R.id.state,MapConstants.matchVisitStatus(JsonUtil.get(item, "visit_status")))
                .set(R.id.date, "last_visit_time", item)
                .set(R.id.company_name, JsonUtil.getAddressName(item));
        // The visit form receives the company name and the company's pid as busi_id.
        holder.setOnClickListener(R.id.create, v -> {
            //去随访
            Bundle bundle = new Bundle();
            bundle.putString("company_name", JsonUtil.get(item, "guarantee_name"));
            bundle.putString("busi_id", JsonUtil.get(item, "pid"));
            create(CreateGuaranteeVisitActivity.class, bundle);
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        // Adds the company name to the base class's bundle before opening the detail tabs.
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "guarantee_name"));
        readyGo(GuaranteeManagementDetailTabActivity.class, bundle);
    }
}

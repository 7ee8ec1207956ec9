/*
 * Lists the banks the current user follows, newest first, with a search box, a collapsible filter
 * bar and a region picker. On init it labels the region button with the company's saved province
 * name and requests that province's area tree. dataSuccess stores the answer in provinces, which
 * the picker needs before it can open. The search text and the province, city and county fields
 * are combined into the JSON body of each list request. Rows link to a detail screen or a visit
 * form, and the add button opens a new-bank form.
 */
package com.rallanix.ui.oa.resource.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.rallanix.module.oa.contacts.OrganizeStructureSelectSingleDepartmentActivity;
import com.rallanix.ui.oa.resource.business.financial.CreateFinancialActivity;
import com.rallanix.ui.oa.resource.business.financial.CreateFinancialVisitActivity;
import com.rallanix.ui.oa.resource.business.financial.FinancialManagementDetailTabActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.List;
import java.util.Map;

/**
 * @effect:金融机构/我跟进的银行/fragment
 */

public class FollowFinanceListFragment extends FormRecyclerFragment {

    /**
     * Request code used when starting the department picker from tv_two.
     */
    private final int requestCode=10012;
    private EditText et_all_search;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_one)
    TextView tvOne;

    /**
     * Region filter sent with each list request. province starts as the saved company province and
     * city and county start null; the picker's sure and cancel replace all three.
     */
    String province;
    String city ;
    String county;
    /**
     * Tracks whether the filter bar was last shown; filterSearch flips it on each tap.
     */
    private boolean isLlFilterVisiblity;
    /**
     * Area tree from the 1110 request. It is null until the reply arrives, and initChooseCity will
     * not open the dialog while it is null.
     */
    List<Province> provinces;

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getJsonParam() {
        // The text is trimmed, so a box holding only spaces sends an empty name.
        String name = et_all_search.getText().toString().trim();
        JsonObject params = new JsonObject();
        params.addProperty("finance_org_name", name);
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
    protected void initParams(Intent intent) {
        super.initParams(intent);
        province = SPUtil.get("KEY_COMPANY_PROVINCE","");
    }

    @Override
    protected String getListPath() {
        return "financeorg/pageListTargetOfMe.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索银行名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            create(CreateFinancialActivity.class);
        });
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> {
            filterSearch();
        });

        // Labels the region button with the saved province name, or blank if none is stored.
        tvOne.setText(SPUtil.get("KEY_COMPANY_PROVINCE_NAME", ""));
        loadAddress();
    }
    @OnClick({R.id.tv_one,R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                initChooseCity(tvOne);
                break;
            case R.id.tv_two:
                Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
                intent.putExtra("data", 2);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    public void filterSearch() {
        // Example: with the flag false, a tap shows the bar and sets the flag true; the next tap
        // hides the bar and resets the flag.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // This local province shadows the field, so the request always asks for the saved company
        // province whatever region is currently selected.
        String province = SPUtil.get("KEY_COMPANY_PROVINCE","");
        params.put("province", province);
        params.put("city", "");
        params.put("county", "");
        // 1110 is the action id that dataSuccess matches; false and the List<Province> type are
        // passed to the presenter.
        presenter.fetchData(1110, "area/queryAreaById.json", params, false, new TypeToken<List<Province>>() {
        }.getType());
    }
    @Override
    public <D> void dataSuccess(int action, String url, HttpResponse<D> responseBody) {
        super.dataSuccess(action, url, responseBody);
        switch (action){
            case 1110://省市区
                // Overwrites any earlier tree; other action ids get only the base handling.
                provinces = (List<Province>) responseBody.getResult();
                break;
        }
    }
    private void initChooseCity(TextView textView) {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces,new ChooseCityInterface() {
                @Override
                public void sure(String[] names, String[] ids) {
                    LogUtil.f(ids[0] + ids[1] + ids[2]);
                    // The display label is the three names joined without separators. If the join
                    // is empty, the choose-region prompt is shown instead.
                    String allChooseCityName = names[0] + names[1] + names[2];
                    LogUtil.f(allChooseCityName);
                    if (TextUtil.isNullOrEmply(allChooseCityName)) {
                        textView.setText("请选择地区");
                    } else {
                        textView.setText(allChooseCityName);
                    }
                    // The ids, not the names, become the filter. They are set before autoRefresh
                    // so the fields already hold the new region when it runs.
                    province = ids[0];
                    city = ids[1];
                    county = ids[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancel resets all three ids to empty strings, labels the button "all
                    // regions" and reloads.
                    province = "";
                    city = "";
                    county = "";
                    textView.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            // Shown when the button is tapped before the area tree has been stored.
            textView.setText("暂无可选地址");
        }
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, final int position) {
        super.onBindViewHolder(holder, item, position);
        // Hides the row's delete icon; the status text is mapped from the raw visit_status code.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.name, "finance_org_name", item)
                .set(R.id.state,MapConstants.matchVisitStatus(JsonUtil.get(item, "visit_status")))
                .set(R.id.date, "last_visit_time", item)
                .set(R.id.company_name, JsonUtil.getAddressName(item));
        holder.setOnClickListener(R.id.create, v -> {
            //去随访
            Bundle bundle = new Bundle();
            // The visit form gets the bank name and the bank's pid as busi_id.
            bundle.putString("company_name", JsonUtil.get(item, "finance_org_name"));
            bundle.putString("busi_id", JsonUtil.get(item, "pid"));
            create(CreateFinancialVisitActivity.class, bundle);
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        // Adds the bank name to the bundle the base class filled, then opens the detail tabs.
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "finance_org_name"));
        readyGo(FinancialManagementDetailTabActivity.class, bundle);
    }
}

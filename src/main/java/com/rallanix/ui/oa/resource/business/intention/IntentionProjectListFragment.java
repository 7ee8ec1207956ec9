/*
 * Shows a searchable, filterable list of intention projects and opens a tabbed project detail for
 * a tapped row. A toggled filter panel holds eight grid items built in initSearch. getJsonParam
 * reads the text items back by position. The chooser items (review status, department, region)
 * write into province, city, county, dept_id or is_decision, relabel their grid cell and reload
 * the list. Region choices depend on a province list fetched at init with request id 1110 and
 * stored by dataSuccess.
 */
package com.rallanix.ui.oa.resource.business.intention;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.rallanix.bean.Department;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.module.oa.contacts.OrganizeStructureSelectSingleDepartmentActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntentionProjectListFragment extends FormRecyclerFragment {


    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    MultipleMoreAdapter adapterMore;
    private EditText et_all_search;//输入框
    private boolean isLlFilterVisiblity;

    String dept_id;
    /**
     * This is the request code for the department picker. onActivityResult compares against
     * this.requestCode because its parameter of the same name hides this field.
     */
    private final int requestCode = 10012;
    /**
     * These filter values go into each list request; initSearch sets city, county and is_decision
     * to empty strings.
     */
    String province, city, county, is_decision;
    List<Province> provinces;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_market_project_follow;
    }


    @Override
    protected String getJsonParam() {
        // Filter text is read by fixed grid index: 0, then 4 to 7. The item order in initSearch
        // must therefore stay in step with these indices; indices 6 and 7 become the lower and
        // upper winning-bid bounds.
        String project_name = et_all_search.getText().toString().trim();
        JsonObject param = new JsonObject();
        param.addProperty("project_name", project_name);
        param.addProperty("province", province);
        param.addProperty("city", city);
        param.addProperty("county", county);
        param.addProperty("dept_id", dept_id);
        param.addProperty("is_decision", is_decision);
        param.addProperty("user_name", adapterMore.getData().get(0).value);
        param.addProperty("company_name", adapterMore.getData().get(4).value);
        param.addProperty("construction_unit", adapterMore.getData().get(5).value);
        param.addProperty("winning_bid_money_start", adapterMore.getData().get(6).value);
        param.addProperty("winning_bid_money_end", adapterMore.getData().get(7).value);
        return param.toString();
    }

    @Override
    protected void initParams(Intent data) {
        super.initParams(data);
        // Seeds province from the stored company province before the views exist; initSearch sets
        // it again later.
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");


        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(v -> {
            autoRefresh();
        });


        view.findViewById(R.id.tv_add).setVisibility(View.GONE);

        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(view1 -> {
            // This toggles the filter panel; it does not search.
            filterSearch();
        });
        // The province fetch starts before initSearch builds the grid, and its result arrives
        // later in dataSuccess.
        loadAddress();
        initSearch();
    }


    @Override
    protected void initSearch() {
        // Resets every filter and rebuilds the grid, replacing adapterMore. Province falls back to
        // the company province, not to empty, so the default list stays scoped to it.
        super.initSearch();
        dept_id = "";
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
        city = "";
        county = "";
        is_decision = "";
        et_all_search.setText("");
        // 10012: text input item, 10011: item that opens a chooser
        List<MultipleMoreBean> datas = new ArrayList<>();
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "审核状态", view -> toDecision()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "商机所属部门", view -> toDepat()));
        // Index 3 is the region cell, labelled with the stored company province name by default.
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, SPUtil.get("KEY_COMPANY_PROVINCE_NAME", ""), view -> initChooseCity()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "中标金额下限", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "中标金额上限", null));
        // With two columns, the eight items form four rows.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(datas);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void toDecision() {
        // The chooser drops key "0" and adds an empty key labelled 全部 (all). Choosing that key
        // sets is_decision to empty, the same value initSearch starts with.
        Map<String, String> decisionMap = MapConstants.getDecision();
        decisionMap.remove("0");
        decisionMap.put("", "全部");
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(decisionMap);
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            is_decision = key;
            // Index 1 is the review status cell, and its title shows the chosen label.
            adapterMore.getData().get(1).title = value;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
        mapDialogFragment.show(getFragmentManager());
    }


    private void toDepat() {
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent.putExtra("data", 2);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return carrying a Department updates the filter; a cancel or any other
        // parcelable leaves dept_id unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable object = data.getParcelableExtra("data");
            if (object instanceof Department) {
                Department department = (Department) object;
                dept_id = department.getOrg_id();
                adapterMore.getData().get(2).title = department.getOrg_name();
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            }
        }
    }


    /**
     * 过滤Logo点击
     */
    public void filterSearch() {
        // isLlFilterVisiblity starts false, so the first tap shows the panel and sets the flag
        // true; the next tap hides it.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    protected void loadAddress() {
        // Asks for the areas under the company province, with city and county left empty; the
        // result is typed as a list of Province.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        params.put("city", "");
        params.put("county", "");
        presenter.fetchData(1110, "area/queryAreaById.json", params, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int fieid, String url, HttpResponse<D> response) {
        super.dataSuccess(fieid, url, response);
        // Only request 1110 is handled here; other ids are left to the superclass call above.
        if (1110 == fieid) {
            provinces = (List<Province>) response.getResult();
        }
    }


    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // provinces stays null until the 1110 fetch succeeds, so tapping the region cell before
        // then only shows a no-address label.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] addressValueArr, String[] addressIdArr) {
                    LogUtil.f(addressIdArr[0] + addressIdArr[1] + addressIdArr[2]);
                    // Names are joined without separators, so A, B and C give "ABC". An all-empty
                    // result falls back to the prompt label.
                    String address = addressValueArr[0] + addressValueArr[1] + addressValueArr[2];
                    LogUtil.f(address);
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(3).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(3).title = address;
                    }
                    adapterMore.notifyItemChanged(3);
                    // The filter stores ids, not names.
                    province = addressIdArr[0];
                    city = addressIdArr[1];
                    county = addressIdArr[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancel also clears province, which drops the company-province scope that
                    // initSearch applies.
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(3).title = "全部地区";
                    adapterMore.notifyItemChanged(3);
                    autoRefresh();
                }
            });
        } else {
            adapterMore.getData().get(3).title = "暂无可选地址";
            adapterMore.notifyItemChanged(3);
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // Rows on this list show no delete control.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.name, "project_name", data).
                set(R.id.state, MapConstants.matchDecisionFromKey(data, "is_decision")).
                set(R.id.company_name, "company_name", data).
                set(R.id.create, "中标金额(万元):" + JsonUtil.get(data, "winning_bid_money"));
        // The state label is coloured from the raw is_decision key, while its text shows the
        // mapped name.
        stateColor(JsonUtil.get(data, "is_decision"), holder.getView(R.id.state));
    }


    @Override
    public void onRecyclerItemClick(int position, String str, Bundle bundle) {
        super.onRecyclerItemClick(position, str, bundle);
        // Passes the row's company and project identity on to the tab activity that hosts the
        // detail pages.
        bundle.putString("company_pid", JsonUtil.get(adapter.get(position), "company_pid"));
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        bundle.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        bundle.putString("bank_id", JsonUtil.get(adapter.get(position), "bank_id"));

        readyGo(ProjectManagementDetailTabActivity.class, bundle);
    }


    @Override
    protected String getListPath() {
        return "targetproject/pageListIntention.json";
    }


    @Override
    protected String getOrderName() {
        return "winning_bid_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}

/*
 * A paged project list with a keyword box and a collapsible advanced filter grid. getJsonParam
 * builds each request body from the keyword, the region codes, the department id and the text
 * values in adapterMore rows 2 to 6. Rows 0 and 1 are selectors: row 0 opens a region dialog fed
 * by the province list from request 1110, and row 1 opens a department picker whose result comes
 * back through onActivityResult. Each filter change calls autoRefresh, which reloads with the new
 * parameters. Tapping a row opens ProjectManagementApplyDetailTabActivity in claim mode.
 */
package com.rallanix.ui.oa.resource.market;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectSearchFragment extends FormRecyclerFragment {

    /**
     * Starts false to match a hidden panel, and filterSearch flips it on each tap.
     */
    private boolean isLlFilterVisiblity;
    private EditText et_all_search;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * city and county are cleared to "" by initSearch and by the dialog's cancel, and sure() sets
     * them to the chosen codes.
     */
    String city;
    String county;
    String province;

    /**
     * Stays null until request 1110 succeeds; initChooseCity checks it before opening the dialog.
     */
    List<Province> provinces;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    MultipleMoreAdapter adapterMore;

    /**
     * Request code for the department picker, compared in onActivityResult.
     */
    private final int requestCode = 10012;
    String dept_id;

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The search starts narrowed to the company's saved province code.
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
    }

    @Override
    protected String getListPath() {
        return "targetproject/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        // et_all_search is assigned in init, so building parameters before init would fail.
        String searchKey = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_name", searchKey);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        jsonObject.addProperty("dept_id", dept_id);
        // Indexes 2 to 6 follow the order rows are added in initSearch; reordering those rows
        // changes which key each typed value is sent under.
        jsonObject.addProperty("company_name", adapterMore.getData().get(2).value);
        jsonObject.addProperty("construction_unit", adapterMore.getData().get(3).value);
        // The money bounds are sent as raw text from the edit rows, with no numeric parsing here.
        jsonObject.addProperty("winning_bid_money_start", adapterMore.getData().get(4).value);
        jsonObject.addProperty("winning_bid_money_end", adapterMore.getData().get(5).value);
        jsonObject.addProperty("user_name", adapterMore.getData().get(6).value);
        return jsonObject.toString();
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_prohect_management;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedState) {
        super.init(root, savedState);
        et_all_search = (EditText) root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");

        TextView tvFilter = (TextView) root.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        // The search button reloads the list, which calls getJsonParam again with the current
        // keyword and filters.
        tvFilter.setOnClickListener(v -> {
            autoRefresh();
        });
        root.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(root);
    }

    // 高级搜索
    private void initFilterLayout(View root) {
        TextView tvMore = (TextView) root.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> {
            filterSearch();
        });

        // The area request starts before the filter rows are built, and its result is stored later
        // in dataSuccess.
        loadAddress();
        initSearch();
    }

    @Override
    protected void initSearch() {
        // Resets every filter field and builds a new adapter over a fresh row list, so any typed
        // filter text is dropped.
        super.initSearch();
        dept_id ="";
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
        city = "";
        county = "";
        et_all_search.setText("");
        List<MultipleMoreBean> mulList = new ArrayList<>();
        // Row 0 first shows the saved company province name, matching the province code restored
        // just above.
        mulList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, SPUtil.get("KEY_COMPANY_PROVINCE_NAME", ""), v -> {
            initChooseCity();
        }));
        mulList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "商机所属部门", v -> {
            toDepat();
        }));
        mulList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        mulList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));
        mulList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限", null));
        mulList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));
        mulList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        // The filter rows sit in a two-column grid.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(mulList);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void toDepat() {
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent.putExtra("data", 2);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so a cancelled picker changes nothing.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK
                && data != null) {
            // The instanceof check skips a missing or differently typed "data" extra without
            // changing the filter.
            Parcelable p2 = data.getParcelableExtra("data");
            if (p2 instanceof Department) {
                Department department = (Department) p2;
                dept_id = department.getOrg_id();
                // Row 1's title becomes the department name, and only that row is redrawn before
                // the list reloads with the new dept_id.
                adapterMore.getData().get(1).title = department.getOrg_name();
                adapterMore.notifyItemChanged(1);
                autoRefresh();
            }
        }
    }


    public void filterSearch() {
        // Flips between GONE and VISIBLE using the flag's old value, then updates the flag.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    // 外部省市区接口
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Asks for the areas of the company province with an empty city, and the type token parses
        // the result as a List<Province>.
        params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        params.put("city", "");
        presenter.fetchData(1110, "area/queryAreaById.json", params, false, new TypeToken<List<Province>>(){}.getType());
    }

    @Override
    public <D> void dataSuccess(int requestcode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestcode, msg, response);
        if (requestcode == 1110) {
            // Request 1110's result is cast to the province list that initChooseCity needs.
            provinces = (List<Province>) response.getResult();
        }
    }

    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] val, String[] code) {

                    // Reads indexes 0 to 2 of both arrays, so the dialog must return three entries
                    // for province, city and county.
                    LogUtil.f(code[0] + code[1] + code[2]);
                    // The label is the three names joined; for example, names "A", "" and "" give
                    // "A", and three empty names fall back to 请选择地区.
                    String address = val[0] + val[1] + val[2];
                    LogUtil.f(address);
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(0).title = "请选择地区";
                    } else
                        adapterMore.getData().get(0).title = address;
                    adapterMore.notifyItemChanged(0);
                    province = code[0];
                    city = code[1];
                    county = code[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancel clears the province too, unlike initSearch, which restores the
                    // company province, so the list reloads with no region at all.
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(0).title = "全部地区";
                    adapterMore.notifyItemChanged(0);
                    autoRefresh();
                }
            });
        } else {
            // Without loaded provinces no dialog opens, and the row only reports that no address
            // is available.
            adapterMore.getData().get(0).title = "暂无可选地址";
            adapterMore.notifyItemChanged(0);
        }

    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.name, "project_name", item).
                set(R.id.date, "user_name", item).
                set(R.id.state, "").
                set(R.id.create, "中标金额(万元):" + JsonUtil.get(item, "winning_bid_money")).
                set(R.id.company_name, "company_name", item);
        // An empty user_name marks the project as unclaimed, shown as 可申领 in blue; otherwise the
        // follower's name appears in grey. This overrides the date field set just above.
        if (TextUtil.isNullOrEmply(JsonUtil.get(item, "user_name"))) {
            holder.set(R.id.date, "可申领");
            holder.setTextColor(R.id.date, getResources().getColor(R.color.colorblue));
        }else {
            holder.set(R.id.date, "user_name", item);
            holder.setTextColor(R.id.date, getResources().getColor(R.color.color666666));
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String tag, Bundle b) {
        super.onRecyclerItemClick(position, tag, b);
        // The detail screen hides its claim action when this user_name is non-empty and sends pid,
        // passed here as project_id, in the claim request.
        b.putString("user_name",JsonUtil.get(adapter.get(position), "user_name"));
        b.putString("project_id",JsonUtil.get(adapter.get(position), "pid"));
        b.putBoolean("fromSearch", true);
        b.putString("company_pid",JsonUtil.get(adapter.get(position), "company_pid"));
        b.putString("company_name",JsonUtil.get(adapter.get(position), "company_name"));
        b.putString("project_name",JsonUtil.get(adapter.get(position), "project_name"));
        // A non-empty bank_id makes the detail screen add its two financial document tabs.
        b.putString("bank_id",JsonUtil.get(adapter.get(position), "bank_id"));
        b.putBoolean("fromMarket",true);
        b.putBoolean("canEditUser",false);
        readyGo(ProjectManagementApplyDetailTabActivity.class,b);
    }
}

/*
 * Shows a searchable, filterable list of projects for one construction unit and opens a project's
 * detail tabs when a row is tapped. The unit's id is read from the host activity's "pid" extra.
 * getJsonParam builds the query from the search box, the region codes and department id kept in
 * fields, and the text typed into the filter tiles of adapterMore. initSearch fixes the tile
 * positions: 0 is region, 1 is department, and 2 to 5 are free text. getJsonParam and the pick
 * callbacks all index by those positions. The region dialog needs the province tree that
 * loadAddress requests under code 1110 and dataSuccess stores, and each filter change ends in
 * autoRefresh().
 */
package com.rallanix.ui.oa.resource.business.construction;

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
import com.rallanix.ui.oa.resource.business.project.ProjectManagementDetailTabActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConstructionProjectFragment extends FormRecyclerFragment {
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * filterSearch flips this flag and sets llFilter from it, so the flag must match llFilter's
     * real visibility; starting false means the first tap on the more button shows the panel.
     */
    private boolean isLlFilterVisiblity;
    private EditText et_all_search;
    /**
     * Filter tiles, rebuilt by initSearch and read by position in getJsonParam, onActivityResult
     * and initChooseCity, so the order of beans added in initSearch works as a contract.
     */
    MultipleMoreAdapter adapterMore;
    /**
     * Region tree from loadAddress; it stays null until dataSuccess receives request 1110, and
     * while it is null initChooseCity only shows a placeholder title.
     */
    List<Province> provinces;
    /**
     * Region codes, not display names, are sent to the server; an empty string means no region
     * filter, as set by initSearch and cancel().
     */
    String province, city, county;
    /**
     * Org id of the department chosen in the picker, set in onActivityResult; an empty string when
     * none is chosen.
     */
    String dept_id;
    /**
     * Tags the department picker launch so onActivityResult reacts only to that result; there it
     * is read as this.requestCode because the method parameter shadows it.
     */
    private final int requestCode = 10012;

    @Override
    protected String getJsonParam() {
        // Needs init to have set et_all_search; an empty box still sends an empty project_name.
        String searchText = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_name", searchText);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        jsonObject.addProperty("dept_id", dept_id);
        // Indexes 2 to 5 are the four EDIT tiles added by initSearch: company, bid amount lower
        // bound, bid amount upper bound and follower. The values are sent exactly as typed.
        jsonObject.addProperty("company_name", adapterMore.getData().get(2).value);
        // The construction unit id comes from the host activity's intent, which ties every query
        // to that one unit.
        jsonObject.addProperty("construction_unit_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("winning_bid_money_start", adapterMore.getData().get(3).value);
        jsonObject.addProperty("winning_bid_money_end", adapterMore.getData().get(4).value);
        jsonObject.addProperty("user_name", adapterMore.getData().get(5).value);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // The search button only triggers a reload; the text in the box is read later, in
        // getJsonParam.
        tv_filter.setOnClickListener((View v) -> {
            autoRefresh();
        });
        // This list offers no create action, so the add button is hidden.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // Must follow the et_all_search lookup, because initFilterLayout calls initSearch, which
        // clears that field.
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener((View v) -> {
            filterSearch();
        });
        // Starts the address fetch early so the region dialog has data by the time it is opened;
        // if the fetch has not returned yet, initChooseCity falls back to a placeholder title.
        loadAddress();
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Clears all filter state to empty strings, which getJsonParam then sends as blank values.
        dept_id = province = city = county = "";
        et_all_search.setText("");
        List<MultipleMoreBean> beans = new ArrayList<>();
        // Position 0: the region tile, which opens the city dialog.
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区", (View v) -> {
            initChooseCity();
        }));
        // Position 1: the department tile, which opens the department picker.
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "商机所属部门", (View v) -> {
            toDepat();
        }));
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限", null));
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        // Lays the tiles out two per row.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        // A new adapter replaces any earlier one, so titles changed by a region or department pick
        // go back to the titles given here.
        adapterMore = new MultipleMoreAdapter(beans);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void toDepat() {
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent.putExtra("data", 2);
        // The result returns through onActivityResult, matched by requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the filter unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable parcelable = data.getParcelableExtra("data");
                // instanceof also rejects a missing extra, because null is never an instance of a
                // type.
                if (parcelable instanceof Department) {
                    Department department = (Department) parcelable;
                    dept_id = department.getOrg_id();
                    // Shows the chosen department's name on tile 1, then reloads with the new
                    // dept_id.
                    adapterMore.getData().get(1).title = department.getOrg_name();
                    adapterMore.notifyItemChanged(1);
                    autoRefresh();
                }
            }
        }
    }

    public void filterSearch() {
        // Toggles the panel, for example GONE to VISIBLE on the first tap, and then flips the flag
        // to match.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Request code 1110 ties this call to the branch in dataSuccess, and the TypeToken makes
        // the result parse as List<Province>.
        presenter.fetchData(1110, "area/listAllByParentId.json", params, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int requestCode, String showMessage, HttpResponse<D> t) {
        super.dataSuccess(requestCode, showMessage, t);
        // Other request codes are handled only by the base class.
        if (requestCode == 1110) {
            // Unchecked cast that relies on the TypeToken passed in loadAddress.
            provinces = (List<Province>) t.getResult();
        }
    }

    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] cityNames, String[] citiesCodeText) {
                    // Reads indexes 0 to 2 of both arrays, so the dialog must return the province,
                    // city and county levels in that order.
                    LogUtil.f(citiesCodeText[0] + citiesCodeText[1] + citiesCodeText[2]);
                    String address = cityNames[0] + cityNames[1] + cityNames[2];
                    LogUtil.f(address);
                    // An empty joined name shows a prompt title on the tile instead of a blank
                    // one.
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(0).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(0).title = address;
                    }
                    adapterMore.notifyItemChanged(0);
                    // Codes, not names, go into the query fields.
                    province = citiesCodeText[0];
                    city = citiesCodeText[1];
                    county = citiesCodeText[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the region filter, resets the tile title and reloads.
                    province = city = county = "";
                    adapterMore.getData().get(0).title = "全部地区";
                    adapterMore.notifyItemChanged(0);
                    autoRefresh();
                }
            });
        } else {
            // With no province data the tile only shows a notice; nothing is reloaded.
            adapterMore.getData().get(0).title = "暂无可选地址";
            adapterMore.notifyItemChanged(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_prohect_management;
    }

    @Override
    protected String getListPath() {
        return "targetproject/pageList.json";
    }

    @Override
    public String getPageTitle() {
        return "项目列表";
    }

    @Override
    protected String getOrderName() {
        // Paired with "desc" below, so the newest winning bid comes first.
        return "winning_bid_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        // Rows in this list cannot be deleted, so the delete icon is hidden.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // visit_status is mapped to a label through MapConstants.matchVisitStatus, and the bid
        // amount gets a text prefix before it is shown.
        holder.set(R.id.name, "project_name", jsonObject)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(jsonObject, "visit_status")))
                .set(R.id.date, "last_visit_time", jsonObject)
                .set(R.id.company_name, "company_name", jsonObject)
                .set(R.id.create, "中标金额(万元):" + JsonUtil.get(jsonObject, "winning_bid_money"));
    }

    @Override
    public void onRecyclerItemClick(int position, String tag, Bundle bundle) {
        super.onRecyclerItemClick(position, tag, bundle);
        // Copies identifying fields of the tapped row into the bundle given by the base class;
        // fromMarket=true is passed to the detail screen as is.
        bundle.putString("company_pid", JsonUtil.get(adapter.get(position), "company_pid"));
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        bundle.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        bundle.putString("bank_id", JsonUtil.get(adapter.get(position), "bank_id"));
        bundle.putBoolean("fromMarket", true);
        readyGo(ProjectManagementDetailTabActivity.class, bundle);
    }

}

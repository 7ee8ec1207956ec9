/*
 * Shows a paged list from targetproject/pageList.json with is_track fixed at 3. It is filtered by
 * a project-name keyword plus a collapsible panel of follower, department, two unit names, a bid
 * amount range and a region. getJsonParam reads the panel values from adapterMore by position and
 * adds the department id set by onActivityResult and the region codes set by the region dialog.
 * init wires the search button and builds the panel through initFilterLayout, which also starts
 * the region download handled by dataSuccess. Tapping a row opens
 * ProjectManagementDetailTabActivity with fields copied from that row.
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
import com.rallanix.ui.oa.resource.business.project.ProjectManagementDetailTabActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectCompanyFragment extends FormRecyclerFragment {

    MultipleMoreAdapter adapterMore;
    /**
     * Department filter id. It is empty after initSearch and is set from the picked Department in
     * onActivityResult.
     */
    String dept_id;
    String province;
    String city;
    String county;
    List<Province> provinces;
    private EditText et_all_search;
    private boolean isLlFilterVisiblity;
    /**
     * Request code for the department picker. onActivityResult compares against this.requestCode
     * because its own parameter has the same name.
     */
    private final int requestCode = 10012;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;


    @Override
    protected String getListPath() {
        return "targetproject/pageList.json";
    }


    /**
     * Item indexes: 0 is the follower name, 1 the department selector (not read, dept_id is sent
     * instead), 2 and 3 the unit names, 4 and 5 the amount bounds, and 6 the region selector.
     * Changing the list order in initSearch shifts these keys.
     */
    @Override
    protected String getJsonParam() {
        String keyWord = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_name", keyWord);
        // is_track is sent as the fixed value 3 on every request.
        jsonObject.addProperty("is_track", 3);
        jsonObject.addProperty("dept_id", dept_id);
        jsonObject.addProperty("user_name", adapterMore.getData().get(0).value);
        jsonObject.addProperty("company_name", adapterMore.getData().get(2).value);
        jsonObject.addProperty("construction_unit", adapterMore.getData().get(3).value);
        jsonObject.addProperty("winning_bid_money_start", adapterMore.getData().get(4).value);
        jsonObject.addProperty("winning_bid_money_end", adapterMore.getData().get(5).value);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        return jsonObject.toString();
    }


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }


    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        // The region download starts before the panel is built, and the dialog can only open once
        // dataSuccess has stored provinces.
        loadAddress();
        initSearch();
    }


    /**
     * Clears the keyword, department and region and builds a new adapterMore. Anything typed into
     * the old items is discarded, and both selector titles return to their defaults.
     */
    @Override
    protected void initSearch() {
        super.initSearch();
        dept_id = "";
        city = "";
        province = "";
        county = "";
        et_all_search.setText("");
        List<MultipleMoreBean> dataList = new ArrayList<>();
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "商机所属部门", v -> {
            toDepat();
        }));

        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));

        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限", null));
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区", v -> {
            initChooseCity();
        }));
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerViewMore.setLayoutManager(layoutManager);
        adapterMore = new MultipleMoreAdapter(dataList);
        recyclerViewMore.setAdapter(adapterMore);
    }

    protected void loadAddress() {
        Map<String, Object> headMap = MapConstants.getEmptyMap();
        Type type = new TypeToken<List<Province>>() {
        }.getType();
        // dataSuccess recognises this response by code 1110.
        presenter.fetchData(1110, "area/listAllByParentId.json", headMap, false, type);
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        if (requestCode == 1110) {
            provinces = (List<Province>) response.getResult();
        }
    }

    /**
     * Without loaded provinces, the region item is relabelled and no dialog opens. Either dialog
     * button updates item 6 and reloads.
     */
    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] position, String[] id) {
                    // Three names and three codes are read at indexes 0 to 2 with no length check.
                    // The joined values are only logged.
                    String _id = id[0] + id[1] + id[2];
                    LogUtil.f(_id);
                    StringBuffer _city = new StringBuffer();
                    _city.append(position[0]).append(position[1]).append(position[2]);
                    String address = _city.toString();
                    LogUtil.f(address);
                    // An empty joined name gets a prompt title. The codes are stored regardless.
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(6).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(6).title = address;
                    }
                    adapterMore.notifyItemChanged(6);
                    province = id[0];
                    city = id[1];
                    county = id[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(6).title = "地区";
                    adapterMore.notifyItemChanged(6);
                    autoRefresh();
                }
            });
        } else {
            adapterMore.getData().get(6).title = "暂无可选地址";
            adapterMore.notifyItemChanged(6);
        }
    }

    /**
     * Opens the single-department picker with the extra data set to 2. The result comes back to
     * onActivityResult under requestCode 10012.
     */
    private void toDepat() {
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent.putExtra("data", 2);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks, missing intents and extras that are not a
        // Department, leaving the current department filter unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK
                && data != null) {
            Parcelable object = data.getParcelableExtra("data");
            if (object instanceof Department) {
                Department department = (Department) object;
                dept_id = department.getOrg_id();
                // Item 1's title shows the chosen name, while dept_id carries the id into
                // getJsonParam.
                adapterMore.getData().get(1).title = department.getOrg_name();
                adapterMore.notifyItemChanged(1);
                autoRefresh();
            }
        }
    }

    public void filterSearch() {
        // Same two-state toggle: hidden becomes VISIBLE on the first click, then GONE on the next.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }


    @Override
    public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        super.onBindViewHolder(holder, object, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The date slot shows user_name here, and the state slot shows visit_status mapped through
        // MapConstants.matchVisitStatus.
        holder.set(R.id.name, "project_name", object)
                .set(R.id.date, "user_name", object)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(object, "visit_status")))
                .set(R.id.company_name, "company_name", object)
                .set(R.id.address, JsonUtil.getAddressName(object))
                .set(R.id.create, "中标金额(万元):" + JsonUtil.get(object, "winning_bid_money"));
    }


    /**
     * Always sorts on create_time, descending per getOrderType.
     */
    @Override
    protected String getOrderName() {
        return "create_time";
    }


    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        // Adds row fields on top of what the superclass put in bundle. The detail screen also gets
        // fromMarket set to true.
        super.onRecyclerItemClick(position, id, bundle);
        bundle.putString("company_pid", JsonUtil.get(adapter.get(position), "company_pid"));
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        bundle.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        bundle.putString("bank_id", JsonUtil.get(adapter.get(position), "bank_id"));
        bundle.putBoolean("fromMarket", true);
        readyGo(ProjectManagementDetailTabActivity.class, bundle);
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_project_company;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }
}

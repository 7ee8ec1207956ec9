/*
 * Shows a paged project list from "targetproject/pageList.json", newest winning_bid_time first,
 * with a filter panel that can be shown or hidden. initSearch resets the filter fields and
 * rebuilds a seven-cell MultipleMoreAdapter. getJsonParam reads that adapter by position, so the
 * cell order and those indexes must stay in step. The region cell needs the provinces list, which
 * loadAddress requests and dataSuccess stores under request code 1110. The department cell
 * round-trips through onActivityResult. Region and department choices call autoRefresh directly,
 * while typed filters only apply when the search button triggers autoRefresh.
 */
package com.rallanix.ui.oa.resource.business.project;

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

/**
 * 项目管理
 * <p>商机list</p>
 *
 */
public class ProjectManagementFragment extends FormRecyclerFragment {

    /**
     * Null until the 1110 response arrives. initChooseCity checks it and shows a placeholder title
     * instead of the dialog while it is null.
     */
    List<Province> provinces;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    /**
     * Cell positions are fixed by initSearch: 0 is the region selector, 1 the department selector,
     * 2 to 6 the edit fields that getJsonParam reads by index.
     */
    MultipleMoreAdapter adapterMore;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private EditText et_all_search;

    /**
     * Area codes sent as filters. province defaults to the stored company province, and all three
     * become empty strings when the region dialog is cancelled.
     */
    String province, city, county;

    /**
     * Starts false, so the first filterSearch call makes llFilter visible and the next one hides
     * it.
     */
    private boolean isLlFilterVisiblity = false;

    @Override
    protected String getListPath() {
        return "targetproject/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        // Depends on et_all_search and adapterMore, so it only works after init and initSearch
        // have created them.
        String projectName = et_all_search.getText().toString().trim();
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("project_name", projectName);
        jsonObj.addProperty("province", province);
        jsonObj.addProperty("city", city);
        jsonObj.addProperty("county", county);
        jsonObj.addProperty("dept_id", dept_id);
        // Indexes 2 to 6 follow the order of the EDIT cells added in initSearch. Inserting or
        // reordering cells there means changing every index here.
        jsonObj.addProperty("company_name", adapterMore.getData().get(2).value);
        jsonObj.addProperty("construction_unit", adapterMore.getData().get(3).value);
        jsonObj.addProperty("winning_bid_money_start", adapterMore.getData().get(4).value);
        jsonObj.addProperty("winning_bid_money_end", adapterMore.getData().get(5).value);
        jsonObj.addProperty("user_name", adapterMore.getData().get(6).value);
        return jsonObj.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Seeds the region code from the stored company province before init runs. initSearch sets
        // the same value again whenever filters are reset.
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView filter = (TextView) view.findViewById(R.id.tv_filter);
        filter.setVisibility(View.VISIBLE);
        filter.setText("搜索");
        // Only re-requests the list, using whatever text and filter values are current at that
        // moment.
        filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromMarket", true);
            create(CreateProjectManagementActivity.class, bundle);
        });

        initFilterLayout(view);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // visit_status is converted to display text through MapConstants.matchVisitStatus. The bid
        // amount is shown after a label stating the unit of ten thousand yuan.
        holder.set(R.id.name, "project_name", data)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(data, "visit_status")))
                .set(R.id.date, "last_visit_time", data)
                .set(R.id.company_name, "company_name", data)
                .set(R.id.create, "中标金额(万元):" + JsonUtil.get(data, "winning_bid_money"));
    }

    @Override
    public void onRecyclerItemClick(int position, String viewType, Bundle bundle) {
        super.onRecyclerItemClick(position, viewType, bundle);
        // Adds the tapped row's company and project identifiers to the bundle already filled by
        // super, then opens the detail tabs.
        bundle.putString("company_pid", JsonUtil.get(adapter.get(position), "company_pid"));
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        bundle.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        bundle.putString("bank_id", JsonUtil.get(adapter.get(position), "bank_id"));
        bundle.putBoolean("fromMarket", true);
        readyGo(ProjectManagementDetailTabActivity.class, bundle);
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
    protected String getOrderName() {
        return "winning_bid_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    private void initFilterLayout(View view) {
        TextView more = (TextView) view.findViewById(R.id.tv_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> filterSearch());

        // Runs before initSearch, so the area request uses the province set in initParams.
        loadAddress();

        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // A reset clears the department and lower area levels, but restores province to the
        // company default rather than leaving it empty.
        dept_id = "";
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
        city = "";
        county = "";
        et_all_search.setText("");

        List<MultipleMoreBean> list = new ArrayList<>();
        // The region cell's title starts as the stored province name, and tapping it opens the
        // area dialog.
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, SPUtil.get("KEY_COMPANY_PROVINCE_NAME", ""), view -> initChooseCity()));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "商机所属部门", view -> toDepat()));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位",null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位",null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限",null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限",null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人",null));

        // A fresh adapter is created on every reset, which discards any text typed into the edit
        // cells and replaces the list that getJsonParam reads.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore= new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void toDepat() {
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent.putExtra("data", 2);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The field shares its name with the onActivityResult parameter, so the check there uses
     * this.requestCode. dept_id is null until initSearch sets it to "".
     */
    private final int requestCode = 10012;
    String dept_id;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and results for other request codes leave the department
        // filter unchanged.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable dept = data.getParcelableExtra("data");
            if(dept instanceof Department) {
                Department department = (Department) dept;
                dept_id = department.getOrg_id();
                // Only cell 1 is redrawn, so the other cells keep their state.
                adapterMore.getData().get(1).title = department.getOrg_name();
                adapterMore.notifyItemChanged(1);
                autoRefresh();
            }
        }
    }

    public void filterSearch() {
        // Flips the panel based on the tracked flag rather than reading the view's current
        // visibility.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /*-------------------------------------请求地址列表数据-------------------------------*/
    protected void loadAddress() {
        // Requests the areas under the current province with an empty city. The response is parsed
        // as List<Province> and arrives in dataSuccess.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("province", province);
        params.put("city", "");
        presenter.fetchData(1110, "area/queryAreaById.json", params, false, new TypeToken<List<Province>>() {
        }.getType());
    }

  /*-------------------------------------请求地址列表数据END-------------------------------*/

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);

        // Only code 1110 is handled here; other codes are left to the superclass.
        if (requestCode == 1110) {// 对照查询省份
            provinces = (List<Province>) response.getResult();
        }
    }

    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();

        if(provinces != null){
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface()
            {
                @Override
                public void sure(String[] text, String[] code){
                    // The dialog callback indexes positions 0 to 2, so the text and code arrays
                    // must each hold at least three entries.
                    LogUtil.f(code[0] + code[1] + code[2]);
                    String txt = text[0] + text[1] + text[2];
                    LogUtil.f(txt);
                    // If all three names join into an empty string, the cell shows a prompt to
                    // pick a region instead of a blank title.
                    if (TextUtil.isNullOrEmply(txt)) {
                        adapterMore.getData().get(0).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(0).title = txt;
                    }
                    adapterMore.notifyItemChanged(0);

                    // The picked province, city and county codes replace the filter values, and
                    // autoRefresh sends them at once.
                    province = code[0];
                    city = code[1];
                    county = code[2];
                    autoRefresh();
                }

                @Override
                public void cancel(){
                    // Cancelling clears the region filter completely, unlike initSearch, which
                    // falls back to the company province.
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(0).title = "全部地区";
                    adapterMore.notifyItemChanged(0);
                    autoRefresh();
                }
            });
        }else{
            // Reached when the area response has not arrived or held no list. The cell reports
            // that no addresses are available and no dialog opens.
            adapterMore.getData().get(0).title = "暂无可选地址";
            adapterMore.notifyItemChanged(0);
        }
    }
}

/*
 * Shows a filterable, paged list of committed projects from targetproject/pageListOfCommit.json,
 * newest operate_time first, and opens an approval detail screen for a tapped row. Filter state
 * lives in the string fields and in an eight-cell grid of MultipleMoreAdapter items built by
 * initSearch. The select cells open a decision-status dialog, a department picker or a region
 * dialog. Each choice writes a field, relabels its cell and calls autoRefresh. getJsonParam then
 * combines the search box, those fields and the typed values of the edit cells by fixed position.
 * The region dialog needs the province list that loadAddress requests and dataSuccess stores.
 */
package com.rallanix.ui.oa.resource.finance;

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
    /**
     * Filter values sent by getJsonParam. initSearch resets them to empty strings, except
     * province, which goes back to the company province stored in SPUtil.
     */
    String dept_id;
    String province;
    String city;
    String county;
    String is_decision;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    MultipleMoreAdapter adapterMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Tracks whether llFilter is shown. It starts false, so the first tap on tv_more reveals the
     * panel.
     */
    private boolean isLlFilterVisiblity = false;
    private EditText et_all_search;
    /**
     * Area list from task 1110. It stays null until that request succeeds, and initChooseCity will
     * not open its dialog while it is null.
     */
    List<Province> provinces;
    /**
     * Matched in onActivityResult to recognise the department picker's reply.
     */
    private final int requestCode = 10012;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // tv_filter is reused as a search button. The typed text is only read from et_all_search
        // when getJsonParam builds the request.
        tv_filter.setOnClickListener(v -> autoRefresh());
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // Must come after the et_all_search lookup, because initFilterLayout calls initSearch,
        // which clears that box.
        initFilterLayout(rootView);
    }

    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        // Starts the area request here, so the region dialog has data once dataSuccess stores it.
        loadAddress();
        initSearch();
    }

    /**
     * Rebuilds the filter grid from scratch, resetting every filter field and replacing the
     * adapter. The cell order fixes indexes used elsewhere: 0 is follower text, 1 decision status,
     * 2 department, 3 region, and 4 to 7 are text filters. getJsonParam, toDecision,
     * onActivityResult and initChooseCity all address cells by these numbers, so reordering the
     * list means updating every index.
     */
    @Override
    protected void initSearch() {
        super.initSearch();
        dept_id = "";
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
        city = "";
        county = "";
        is_decision = "";
        et_all_search.setText("");
        List<MultipleMoreBean> list = new ArrayList<>();
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "审核状态", v -> toDecision()));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "商机所属部门", view -> toDepat()));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, SPUtil.get("KEY_COMPANY_PROVINCE_NAME", ""), view -> {
            initChooseCity();
        }));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));
        // Two columns, so the eight cells form four rows.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * Offers the decision-status map without key "0" and with an extra empty key labelled 全部.
     * Picking that empty key sends is_decision as an empty string.
     */
    private void toDecision() {
        Map<String, String> mapDecision = MapConstants.getDecision();
        mapDecision.remove("0");
        mapDecision.put("", "全部");
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(mapDecision);
        mapDialogFragment.setOnMapClickListener((key, title) -> {
            is_decision = key;
            adapterMore.getData().get(1).title = title;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
        mapDialogFragment.show(getFragmentManager());
    }

    /**
     * Opens the single-department picker. Its reply comes back through onActivityResult under
     * this.requestCode.
     */
    private void toDepat() {
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent.putExtra("data", 2);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than an OK reply carrying a Department under "data" leaves dept_id and
        // cell 2 unchanged. So cancelling the picker keeps the previous department filter.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
             Parcelable parcelableExtra = data.getParcelableExtra("data");
            if (parcelableExtra instanceof Department) {
                Department department = (Department) parcelableExtra;
                dept_id = department.getOrg_id();
                adapterMore.getData().get(2).title = department.getOrg_name();
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            }
        }
    }

    public void filterSearch() {
        // Switches llFilter between GONE and VISIBLE based on the flag, then inverts the flag to
        // match.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * Requests areas for the company province, with empty city and county, as task 1110.
     * dataSuccess casts the result of this task to List<Province>.
     */
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE",""));
        params.put("city", "");
        params.put("county", "");
        presenter.fetchData(1110, "area/queryAreaById.json", params, false,
                new TypeToken<List<Province>>() {}.getType());
    }

    @Override
    public <D> void dataSuccess(int taskId, String msg, HttpResponse<D> response) {
        super.dataSuccess(taskId, msg, response);
        if (taskId == 1110) {
            // Unchecked cast that relies on the TypeToken given for task 1110 in loadAddress.
            provinces = (List<Province>) response.getResult();
        }
    }

    /**
     * Opens the region dialog only when provinces is loaded. Otherwise it just relabels cell 3 and
     * leaves province, city and county as they were.
     */
    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces,
                    new ChooseCityInterface() {
                        @Override
                        public void sure(String[] name, String[] id) {
                            LogUtil.f(id[0] + id[1] + id[2]);
                            // The three name parts are joined without separators, so A, B and C
                            // show as ABC. Three empty parts give an empty string, and the cell
                            // shows the placeholder label instead.
                            String nameArea = name[0] + name[1] + name[2];
                            LogUtil.f(nameArea);
                            if (TextUtil.isNullOrEmply(nameArea)) {
                                adapterMore.getData().get(3).title = "请选择地区";
                            } else {
                                adapterMore.getData().get(3).title = nameArea;
                            }
                            adapterMore.notifyItemChanged(3);
                            // Expects id to hold at least three entries. Together they replace all
                            // three region filters at once.
                            province = id[0];
                            city = id[1];
                            county = id[2];
                            autoRefresh();
                        }
                        @Override
                        public void cancel() {
                            // Cancelling also clears province, unlike initSearch, which resets it
                            // to the company province. The cell then reads 全部地区.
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
    protected String getListPath() {
        return "targetproject/pageListOfCommit.json";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    /**
     * Builds the list request body as a JSON string. Region, department and status come from the
     * fields. The other five values are read by position from cells 0 and 4 to 7, so they must
     * follow the order set in initSearch. The search text is trimmed, so "  bridge " is sent as
     * "bridge".
     */
    @Override
    protected String getJsonParam() {
        String project_name = et_all_search.getText().toString().trim();
        JsonObject jo = new JsonObject();
        jo.addProperty("project_name", project_name);
        jo.addProperty("province", province);
        jo.addProperty("city", city);
        jo.addProperty("county", county);
        jo.addProperty("dept_id", dept_id);
        jo.addProperty("is_decision", is_decision);
        jo.addProperty("user_name", adapterMore.getData().get(0).value);
        jo.addProperty("company_name", adapterMore.getData().get(4).value);
        jo.addProperty("construction_unit", adapterMore.getData().get(5).value);
        jo.addProperty("winning_bid_money_start", adapterMore.getData().get(6).value);
        jo.addProperty("winning_bid_money_end", adapterMore.getData().get(7).value);
        return jo.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder helper, JsonObject item, int position) {
        super.onBindViewHolder(helper, item, position);
        // The delete icon in the item layout is hidden on every row.
        helper.setVisibility(R.id.iv_delete, View.GONE);
        helper.set(R.id.name, "project_name", item)
                .set(R.id.state, MapConstants.matchDecisionFromKey(item,"is_decision"))
                .set(R.id.company_name, "company_name", item)
                .set(R.id.address, JsonUtil.getAddressName(item));
        // The raw is_decision value picks the colour of the state text, while its label comes from
        // MapConstants.matchDecisionFromKey.
        stateColor(JsonUtil.get(item, "is_decision"),helper.getView(R.id.state));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_market_project_approval;
    }

    @Override
    public void onRecyclerItemClick(int position, String clickType, Bundle data) {
        // After the base handling, adds the row's company and project fields, its is_decision and
        // the list's update event to the bundle. The approval detail activity picks its tabs and
        // menu from is_decision and hands these extras on to the screens it opens.
        super.onRecyclerItemClick(position, clickType, data);
        // 传递是否在提交决策委员会之中
        data.putString("company_pid",JsonUtil.get(adapter.get(position),"company_pid"));
        data.putString("company_name",JsonUtil.get(adapter.get(position),"company_name"));
        data.putString("project_name",JsonUtil.get(adapter.get(position),"project_name"));
        data.putString("is_decision",JsonUtil.get(adapter.get(position),"is_decision"));
        data.putInt("update_list_event", updateListEvent);
        readyGo(ProjectManagementDetailTabApprovalActivity.class, data);
    }
}

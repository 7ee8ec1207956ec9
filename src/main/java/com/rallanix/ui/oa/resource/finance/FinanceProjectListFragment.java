/*
 * Lists financing-linked projects by operate_time descending, filtered by a bank name search box
 * and a collapsible grid of seven filters. Four grid items are text inputs. The other three are
 * selects whose options come from dictionaries requested in initFilterLayout and stored by request
 * tag in dataSuccess. getJsonParam reads every filter by fixed grid position on each page request,
 * so the grid order built in initSearch must match those positions. Tapping a row opens
 * ProjectManagementDetailTabActivity with the row's project and company data.
 */
package com.rallanix.ui.oa.resource.finance;

import android.os.Bundle;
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
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FinanceProjectListFragment extends FormRecyclerFragment {
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    /**
     * Recreated by each initSearch call; getJsonParam and showCompanyNature reach its items by
     * positions 0 to 6.
     */
    MultipleMoreAdapter adapterMore;
    private EditText et_all_search;
    /**
     * Starts false, so the first tap on the more button shows the filter panel.
     */
    private boolean isLlFilterVisiblity;

    /**
     * Hold the keys picked in the three select dialogs; they are null until picked and reset to
     * null by initSearch.
     */
    String credit_granting_state;
    String guarantee_state;
    String service_state;

    @Override
    protected String getListPath() {
        return "targetfinancelinkproject/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_finance_project_management;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getJsonParam() {
        // Needs init to have run, since et_all_search and adapterMore are set there.
        String searchText = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("finance_name", searchText);
        // Positions 0 to 3 are the project, guarantee company, construction company and owner unit
        // text items, in the order initSearch adds them.
        object.addProperty("project_name", adapterMore.getData().get(0).value);
        object.addProperty("guarantee_name", adapterMore.getData().get(1).value);
        object.addProperty("company_name", adapterMore.getData().get(2).value);
        object.addProperty("construction_unit_name", adapterMore.getData().get(3).value);
        // A state key is null when its select was never picked, and Gson's addProperty then stores
        // a JSON null for it.
        object.addProperty("credit_granting_state", credit_granting_state);
        object.addProperty("guarantee_state", guarantee_state);
        object.addProperty("service_state", service_state);
        return object.toString();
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
    protected void init(@NonNull View view, @Nullable Bundle bundle) {
        super.init(view, bundle);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        // The main box searches by bank name, which is sent as finance_name.
        et_all_search.setHint("搜索银行名称");
        TextView tv_search = (TextView) view.findViewById(R.id.tv_filter);
        tv_search.setVisibility(View.VISIBLE);
        tv_search.setText("搜索");
        // The filter text view is reused as a search button that reloads the list with the current
        // filters.
        tv_search.setOnClickListener(v -> autoRefresh());

        View tv_add = view.findViewById(R.id.tv_add);
        tv_add.setVisibility(View.GONE);
        initFilterLayout(view);
    }


    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        // Tags 1, 2 and 3 tie each dictionary response to dict1, dict2 and dict3 in dataSuccess,
        // and match the which values used by showCompanyNature.
        loadType(1, "f5f21fe432744510a6feb1fe86024af4");
        loadType(2, "165b6ee151174882b5b5707ba499720d");
        loadType(3, "1cc4614e4e844fd68f0cab439efc41fd");
        // Runs after init has found et_all_search, because initSearch clears that box.
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resets the search text and rebuilds the grid, which clears the typed filters. The three
        // state fields are cleared as well.
        et_all_search.setText("");
        credit_granting_state = null;
        guarantee_state = null;
        service_state = null;
        List<MultipleMoreBean> moreBeanList = new ArrayList<>();
        // 10012: text input item, 10011: selection item
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索项目名称", null));
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索担保公司", null));
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));
        // Each lambda reads its dict field only when tapped, so a dictionary that arrives after
        // the grid is built is still used.
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "银行授信节点", v -> showCompanyNature(1, dict1)));
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "担保审批节点", v -> showCompanyNature(2, dict2)));
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "企业服务节点", v -> showCompanyNature(3, dict3)));
        // Two columns, so the seven items fill four rows.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(moreBeanList);
        recyclerViewMore.setAdapter(adapterMore);
    }


    private List<ProjectType> dict1;
    private List<ProjectType> dict2;
    private List<ProjectType> dict3;

    @Override
    public <D> void dataSuccess(int tag, String url, HttpResponse<D> result) {
        // super handles every response first; tags 1 to 3 additionally store a dictionary.
        super.dataSuccess(tag, url, result);
        if (tag == 1) {
            // The cast matches the List<ProjectType> TypeToken passed in loadType.
            dict1 = (List<ProjectType>) result.getResult();
        }
        if (tag == 2) {
            dict2 = (List<ProjectType>) result.getResult();
        }

        if (tag == 3) {
            dict3 = (List<ProjectType>) result.getResult();
        }
    }

    private void loadType(int tag, String dict_type_id) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("dict_type_id", dict_type_id);
        // Only dict_type_id is sent, and the response type is declared as a list of ProjectType.
        presenter.fetchData(tag, "dict/list.json", params, false, new TypeToken<List<ProjectType>>() {
        }.getType());
    }

    private void showCompanyNature(int which, List<ProjectType> dictList) {
        // The dialog offers the dictionary entries as key and label pairs built by
        // MapConstants.getWeatherMap.
        MapDialogFragment dialogFragment = MapDialogFragment.newInstance(MapConstants.getWeatherMap(dictList));
        // Picking an entry stores its key in the state field for which, writes its label over the
        // item title at position which + 3, refreshes that item and reloads the list. For example,
        // which 2 sets guarantee_state and retitles position 5.
        dialogFragment.setOnMapClickListener((key, value) -> {
            if (which == 1) {
                credit_granting_state = key;
                adapterMore.getData().get(4).title = value;
                adapterMore.notifyItemChanged(4);
            } else if (which == 2) {
                guarantee_state = key;
                adapterMore.getData().get(5).title = value;
                adapterMore.notifyItemChanged(5);
            } else if (which == 3) {
                service_state = key;
                adapterMore.getData().get(6).title = value;
                adapterMore.notifyItemChanged(6);
            }
            autoRefresh();
        });
        dialogFragment.show(getFragmentManager());
    }

    public void filterSearch() {
        // Toggles the filter panel, and the flag mirrors the visibility set here.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // Each line joins a fixed label with the raw field value; the address line comes from
        // JsonUtil.getAddressName.
        holder.set(R.id.name, "project_name", data)
                .set(R.id.apply_sx_money, "提报授信金额(元):" + JsonUtil.get(data, "apply_sx_money"))
                .set(R.id.real_sx_money, "实际授信金额(元):" + JsonUtil.get(data, "real_sx_money"))
                .set(R.id.credit_granting_state_name, "银行授信节点:" + JsonUtil.get(data, "credit_granting_state_name"))
                .set(R.id.guarantee_state_name, "担保审批节点:" + JsonUtil.get(data, "guarantee_state_name"))
                .set(R.id.service_state_name, "企业服务节点:" + JsonUtil.get(data, "service_state_name"))
                .set(R.id.user_name, "授信跟进人:" + JsonUtil.get(data, "user_name"))
                .set(R.id.address, JsonUtil.getAddressName(data));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        bundle.putString("company_pid", JsonUtil.get(adapter.get(position), "company_pid"));
        // pid carries the row's project_id, while the row id itself is passed on as bank_id.
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "project_id"));
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        bundle.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        bundle.putString("bank_id", id);
        // The bundle received here is filled in place and handed to
        // ProjectManagementDetailTabActivity.
        readyGo(ProjectManagementDetailTabActivity.class, bundle);
    }
}

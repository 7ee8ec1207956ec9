/*
 * Lists project claims for one audit state, with a keyword box and a collapsible filter panel. The
 * state comes from the "type" argument set by newInstance and is copied into the type field in
 * getPageTitle. initSearch builds the panel as five cells: text fields at positions 0 to 3 and a
 * region selector at 4. getJsonParam reads those positions back when building the query, so the
 * two must change together. loadAddress requests the region tree as request 1110, dataSuccess
 * keeps it, and initChooseCity opens the region dialog from it.
 */
package com.rallanix.ui.oa.resource.market;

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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectApplyFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    MultipleMoreAdapter adapterMore;
    String type;

    public static ProjectApplyFragment newInstance(String type) {
        ProjectApplyFragment fragment = new ProjectApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        // This is the only place type is read from the arguments, so getJsonParam sends whatever
        // value was last stored here. An unknown state gets an empty title.
        type = getArguments().getString("type");
        if ("wait".equals(type)) {
            return "待审";
        } else if ("pass".equals(type)) {
            return "通过";
        } else if ("reject".equals(type)) {
            return "驳回";
        }
        return "";
    }

    @Override
    protected String getJsonParam() {
        String input = et_all_search.getText().toString().trim();
        JsonObject json = new JsonObject();
        json.addProperty("project_name", input);
        json.addProperty("audit_state", type);
        // Indexes follow the list built in initSearch: 0 is the construction company, 1 the owner
        // unit, and 2 and 3 the lower and upper bid amount.
        json.addProperty("company_name", adapterMore.getData().get(0).value);
        json.addProperty("construction_unit", adapterMore.getData().get(1).value);
        json.addProperty("winning_bid_money_start", adapterMore.getData().get(2).value);
        json.addProperty("winning_bid_money_end", adapterMore.getData().get(3).value);

        // Region codes are empty strings after initSearch and are set only by the region dialog.
        json.addProperty("province", province);
        json.addProperty("city", city);
        json.addProperty("county", county);
        return json.toString();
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
        // tv_more toggles the filter panel. The region tree is requested here, before initSearch
        // builds the panel.
        tvMore.setOnClickListener(v -> filterSearch());
        loadAddress();
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Clears the keyword and region codes and replaces the adapter with a fresh list, so every
        // earlier filter value is dropped.
        et_all_search.setText("");
        city = province = county = "";
        List<MultipleMoreBean> list = new ArrayList<>();
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));

        // With two columns, the five cells form three rows: company and owner, then lower and
        // upper amount, then the region cell alone.
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区", v -> initChooseCity()));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);
    }

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Starts false, so the first call shows the panel whatever its layout state; each later call
     * flips it.
     */
    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    List<Province> provinces;
    String province, city, county;

    protected void loadAddress() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Empty map, request id 1110. The TypeToken makes the result a List<Province> for the cast
        // in dataSuccess.
        presenter.fetchData(1110, "area/listAllByParentId.json", map, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int flag, String msg, HttpResponse<D> response) {
        super.dataSuccess(flag, msg, response);
        switch (flag) {
            case 1110:
                // Only 1110 is handled. The tree stays null until this arrives, and initChooseCity
                // treats null as no addresses.
                provinces = (List<Province>) response.getResult();
        }
    }

    private void initChooseCity() {
        final ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // Without a loaded tree no dialog opens, and the region cell just shows a no-address
        // title.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] pps, String[] codes) {
                    LogUtil.f(codes[0] + codes[1] + codes[2]);
                    // Names are joined with no separator, so "A", "B", "C" gives "ABC". If all
                    // three are empty, the cell asks for a region instead.
                    String name = pps[0] + pps[1] + pps[2];
                    LogUtil.f(name);
                    if (TextUtil.isNullOrEmply(name)) {
                        adapterMore.getData().get(4).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(4).title = name;
                    }
                    adapterMore.notifyItemChanged(4);
                    // The three codes replace the previous region, and the list reloads at once
                    // without waiting for the search button.
                    province = codes[0];
                    city = codes[1];
                    county = codes[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the region filter, restores the default label and reloads
                    // the list too.
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(4).title = "地区";
                    adapterMore.notifyItemChanged(4);
                    autoRefresh();
                }
            });
        } else {
            adapterMore.getData().get(4).title = "暂无可选地址";
            adapterMore.notifyItemChanged(4);
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject bean, int position) {
        super.onBindViewHolder(holder, bean, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The date view shows the creator's name and the state view is blanked. The amount gets a
        // label prefix, so a bid money of 120 reads "中标金额(万元):120".
        holder.set(R.id.name, "project_name", bean).set(R.id.date, "creator_name", bean).set(R.id.state, "")
                .set(R.id.create, "中标金额(万元):" + JsonUtil.get(bean, "winning_bid_money")).set(R.id.company_name, "company_name", bean);

    }


    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // The detail screen gets the whole row as JSON plus single keys. project_id goes in under
        // both "pid" and "project_id", creator_name becomes user_name, and the list id becomes
        // approval_id.
        bundle.putString("json", new Gson().toJson(adapter.get(position)));
        bundle.putString("pid",JsonUtil.get(adapter.get(position),"project_id"));
        bundle.putString("project_id",JsonUtil.get(adapter.get(position),"project_id"));
        bundle.putString("user_name", JsonUtil.get(adapter.get(position), "creator_name"));
        bundle.putString("approval_id",id);
        bundle.putString("company_pid",JsonUtil.get(adapter.get(position),"company_pid"));
        bundle.putString("company_name",JsonUtil.get(adapter.get(position),"company_name"));
        bundle.putString("project_name",JsonUtil.get(adapter.get(position),"project_name"));
        bundle.putBoolean("fromMarket", true);
        readyGo(ProjectManagementApplyDetailTabActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getListPath() {
        return "targetapplyproject/pageList.json";
    }



    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_prohect_management;
    }
}

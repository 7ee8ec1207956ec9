/*
 * Shows a pageable list of companies with a name search box and a collapsible filter grid.
 * getJsonParam builds each request from several sources: the search text, the four filter cells in
 * adapterMore, and the province, city and county codes set by the region picker. The province tree
 * is requested once during init under TAG_ADDRESS and cached in dataSuccess. The region picker
 * shows a placeholder until that data arrives. Tapping a row opens the company's detail tabs, and
 * each row's create button starts a new visit for that company.
 */
package com.rallanix.ui.oa.resource.business.construction;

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
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConstructionManagementFragment extends FormRecyclerFragment {
    /**
     * Request tag that lets dataSuccess tell the province-list response apart from list responses.
     */
    public final static int TAG_ADDRESS = 1004;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    MultipleMoreAdapter adapterMore;
    private EditText et_all_search;
    /**
     * Toggled by filterSearch; it starts false, so the first tap on the more button makes the
     * filter panel visible.
     */
    private boolean isLlFilterVisiblity = false;
    private List<Province> provinces;

    /**
     * Region codes sent with every list request; empty strings mean no region filter. The picker's
     * sure sets them, while cancel and initSearch clear them.
     */
    String province = "", city = "", county = "";

    @Override
    protected String getJsonParam() {
        String search_key = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("invest_company_name", search_key);
        // The indexes follow the order of cells built in initSearch: 0 is code, 1 is follower, 3
        // is department. Cell 2, the region, is not read here because its codes are kept in
        // province, city and county. Reordering the cells would send values under the wrong keys.
        jsonObject.addProperty("code", adapterMore.getData().get(0).value);
        jsonObject.addProperty("user_name", adapterMore.getData().get(1).value);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        jsonObject.addProperty("dept_name", adapterMore.getData().get(3).value);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索公司名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateConstructionActivity.class));

        // initFilterLayout calls initSearch, which creates adapterMore; getJsonParam needs that
        // adapter before any list request.
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());
        loadAddress();
        initSearch();
    }

    @Override
    protected void initSearch() {
        // Resets every filter: it clears the region codes and search text and replaces the
        // adapter, so values typed into the cells are dropped.
        super.initSearch();
        province = "";
        city = "";
        county = "";
        et_all_search.setText("");
        List<MultipleMoreBean> datas = new ArrayList<>();
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索组织机构/统一社会信用代码", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "筛选地区", v -> initChooseCity()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索商机所属部门", null));
        // Two columns lay the four filter cells out as two rows.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));

        adapterMore = new MultipleMoreAdapter(datas);
        recyclerViewMore.setAdapter(adapterMore);
    }

    protected void loadAddress() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        // The result is parsed as a list of Province and stored by dataSuccess when the tag
        // matches.
        presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", param, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    public void filterSearch() {
        // Alternates the panel between shown and hidden on each tap, using the flag's old value
        // before flipping it.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // If the province list has not arrived, no dialog opens and the region cell shows a
        // message that no address is available.
        if (null != provinces) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] arr_name, String[] arr_code) {
                    // The three level names are joined; for names "A", "B" and "" the title
                    // becomes "AB". If all three are empty, the cell falls back to the prompt
                    // text.
                    String address = arr_name[0] + arr_name[1] + arr_name[2];
                    if (TextUtil.isNullOrEmply(address)) {
                        adapterMore.getData().get(2).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(2).title = address;
                    }
                    adapterMore.notifyItemChanged(2);
                    province = arr_code[0];
                    city = arr_code[1];
                    county = arr_code[2];
                    // The list reloads at once with the new region codes.
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling the picker removes any region filter and reloads, rather than
                    // keeping the previous choice.
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(2).title = "全部地区";
                    adapterMore.notifyItemChanged(2);
                    autoRefresh();
                }
            });
        } else {
            adapterMore.getData().get(2).title = "暂无可选地址";
            adapterMore.notifyItemChanged(2);
        }
    }

    @Override
    public <D> void dataSuccess(int tag, String json, HttpResponse<D> response) {
        super.dataSuccess(tag, json, response);
        if (tag == TAG_ADDRESS) {
            // The cast relies on the TypeToken given in loadAddress; other tags are handled only
            // by the base class.
            provinces = (List<Province>) response.getResult();
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        super.onBindViewHolder(holder, itemData, position);
        // The delete icon is hidden, so this list offers no row deletion.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.name, "invest_company_name", itemData)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(itemData, "visit_status")))
                .set(R.id.date, "last_visit_time", itemData)
                .set(R.id.company_name, JsonUtil.getAddressName(itemData));
        // Starts a new visit for this row's company, passing its name and its pid as busi_id.
        holder.setOnClickListener(R.id.create, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", JsonUtil.get(itemData, "invest_company_name"));
            bundle.putString("busi_id", JsonUtil.get(itemData, "pid"));
            create(CreateConstructionVisitActivity.class, bundle);
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String itemId, Bundle bundle) {
        super.onRecyclerItemClick(position, itemId, bundle);
        // The base call fills the bundle first; the company name is added for the detail tabs.
        bundle.putString("company_name", JsonUtil.get(adapter.get(position), "invest_company_name"));
        readyGo(ConstructionManagementDetailTabActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_construction_management;
    }

    @Override
    protected String getListPath() {
        return "investmentcompany/pageListTarget.json";
    }

    @Override
    protected String getOrderName() {
        // Together with getOrderType this sorts by operate_time descending, so the most recently
        // changed companies come first.
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}

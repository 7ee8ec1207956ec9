/*
 * Shows a pageable list from "targetproject/pageListChoose.json", sorted by create_time
 * descending, so the user can pick one project record. The request filter combines the trimmed
 * search box, two free-text cells and region ids chosen in a dialog. A three-cell grid adapter
 * holds the extra filters. Its third cell opens the region dialog, which is fed by a province list
 * fetched during init. The search button, a confirmed region and a cancelled region dialog each
 * call autoRefresh. Tapping a row converts its JSON to a parcelable bean, returns it as the "data"
 * extra with RESULT_OK and finishes the host activity.
 */
package com.rallanix.widget.auditor;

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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.ProjectTrancsHistoryBean;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectProjectTransHistoryFragment extends FormRecyclerFragment {
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * 省份信息
     */
    String province;
    /**
     * city and county, like province, hold ids taken from the region dialog, not display names;
     * initSearch resets all three to empty strings.
     */
    String city;
    String county;
    /**
     * Assigned by findViewById in init rather than bound, so it is null until init has run.
     */
    private EditText et_all_search;
    /**
     * Holds exactly three cells built in initSearch: index 0 and 1 are edit cells whose values are
     * sent, and index 2 is the region selector; getJsonParam and both dialog callbacks rely on
     * this order.
     */
    MultipleMoreAdapter adapterMore;
    @Override
    protected String getListPath() {
        return "targetproject/pageListChoose.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getJsonParam() {
        // Search text is trimmed, so typing " Bridge " sends project_name "Bridge".
        String value = et_all_search.getText().toString().trim();

        JsonObject object = new JsonObject();
        object.addProperty("project_name", value);
        object.addProperty("company_name", adapterMore.getData().get(0).value);
        object.addProperty("construction_unit", adapterMore.getData().get(1).value);
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("county", county);
        return object.toString();
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);

        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());

        loadAddress();
        initSearch();
    }
    /**
     * Resets every filter: clears the search text and region ids and builds a fresh adapter, so
     * text typed into the cells is dropped. The region cell title is the stored province name, or
     * the fallback when none is stored.
     */
    @Override
    protected void initSearch() {
        super.initSearch();
        et_all_search.setText("");
        province = "";
        city = "";
        county = "";
        List<MultipleMoreBean> datas = new ArrayList<>();
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, SPUtil.get("KEY_COMPANY_PROVINCE_NAME", "地址"), v -> initChooseCity()));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(datas);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * 加载地址信息
     *
     */
    private final int loadAddress = 19091;

    /**
     * Asks for the areas under the province id saved in preferences, tagged with the loadAddress
     * request code so dataSuccess can tell this reply apart.
     */
    protected void loadAddress() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        param.put("city", "");
        param.put("county", "");
        presenter.fetchData(loadAddress, "area/queryAreaById.json", param, false, new TypeToken<List<Province>>() {
        }.getType());

    }

    /**
     * Stays null until the address reply arrives; initChooseCity checks it before opening the
     * dialog.
     */
    List<Province> provinces;

    @Override
    public <D> void dataSuccess(int request, String url, HttpResponse<D> response) {
        // The superclass handles the reply first; only the loadAddress reply is cast to the
        // province list.
        super.dataSuccess(request, url, response);
        if (request == loadAddress) {
            provinces = (List<Province>) response.getResult();
        }
    }

    /**
     * 选择城市
     */
    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // Without a loaded province list no dialog opens, and the region cell shows a no-address
        // message instead.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] texts, String[] ids) {
                    LogUtil.f(ids[0] + ids[1] + ids[2]);
                    // The chosen names are joined for display, e.g. texts {"A","B","C"} give
                    // "ABC"; an empty join shows a placeholder prompt.
                    String address = texts[0] + texts[1] + texts[2];
                    LogUtil.f(address);
                    if (TextUtil.isNullOrEmply(address)) {
                        address = "请选择地区";
                        adapterMore.getData().get(2).title =address;
                    } else {
                        adapterMore.getData().get(2).title =address;
                    }
                    // Redraws only the region cell rather than the whole grid.
                    adapterMore.notifyItemChanged(2);
                    province = ids[0];
                    city = ids[1];
                    county = ids[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Clears city and county but leaves province as it was, then relabels the cell
                    // and reloads.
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

    /**
     * Starts false, so the first tap on tv_more shows the filter panel and the next one hides it.
     */
    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // The project name is set from the row's project_name key; the other fields get label
        // prefixes, and the region text comes from JsonUtil.getAddressName.
        holder.set(R.id.project_name, "project_name", data)
                .set(R.id.company_name, "施工单位：" + JsonUtil.get(data, "company_name"))
                .set(R.id.construction_unit, "业主单位：" + JsonUtil.get(data, "construction_unit"))
                .set(R.id.pcc, "区域：" + JsonUtil.getAddressName(data))
                .set(R.id.winning_bid_time, "中标时间：" + JsonUtil.get(data, "winning_bid_time"))
                .set(R.id.project_address, "项目地址：" + JsonUtil.get(data, "project_address"))
        ;

    }

    @Override
    public void onRecyclerItemClick(int position, String recylerViewTag, Bundle bundle) {
        super.onRecyclerItemClick(position, recylerViewTag, bundle);
        Intent intent = new Intent();
        JsonObject data = adapter.get(position);
        // The row's JSON becomes a bean; the cast below throws ClassCastException unless the bean
        // implements Parcelable.
        ProjectTrancsHistoryBean projectTrancsHistoryBean = new Gson().fromJson(data, ProjectTrancsHistoryBean.class);
        intent.putExtra("data", (Parcelable) projectTrancsHistoryBean);
        // The caller receives the selected record through the "data" extra once this activity
        // closes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_project_trancs_history;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up here: recycler_view_more, ll_filter,
        // et_all_search, tv_filter, tv_add and tv_more.
        return R.layout.fragment_data_info_more;
    }
}

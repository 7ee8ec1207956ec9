/*
 * Shows a paged, filterable list of project analysis records and opens a project's detail screen
 * when a row is tapped. The base form fragment loads the list path using the JSON body that
 * getJsonParam builds. A two-column grid of filter entries collects the search values. Text
 * filters are read straight from the first four entries when a request is made. Region, year,
 * dates and the two type filters live in fields set by pickers, and each picker writes its label
 * into a fixed entry index and reloads. The province list loaded under request code 1110 feeds the
 * region picker.
 */
package com.rallanix.ui.oa.resource.business.analysis;

import android.app.DatePickerDialog;
import android.content.Intent;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.ui.oa.resource.business.project.ProjectManagementDetailTabActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ProjectAnalysisListFragment extends FormRecyclerFragment {

    /**
     * Grid of filter entries, assigned by the view binding class, so it is usable only after
     * binding.
     */
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    /**
     * Replaced by each initSearch call, so any reference to an older adapter goes stale after a
     * reset.
     */
    MultipleMoreAdapter adapterMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Looked up in init; getJsonParam and initSearch both read or clear it, so they need init to
     * have run first.
     */
    private EditText et_all_search;

    // 搜索项
    String province;
    String city;
    String county;
    String addressName;// 地区名称
    /**
     * Region passed in by the intent, kept apart from the live fields so that initSearch can
     * restore it after the region picker changes or clears them.
     */
    private String initProvince;
    private String initCity;
    private String initCounty;
    String winning_bid_year;// 年份
    String is_local;// 中标企业类型
    String company_nature;// 施工单位性质
    String start_winning_bid_time;// 中标开始时间
    String end_winning_bid_time;// 中标结束时间
    List<Province> provinces;
    /**
     * Starts false, so the first toggle shows the filter panel.
     */
    private boolean isLlFilterVisiblity;

    @Override
    protected String getListPath() {
        return "targetproject/pageListProjectAnalysisList.json";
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
    protected int getItemLayoutId() {
        return R.layout.item_business_project_analysis_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    /**
     * Rebuilt from the current state on each call. The company, owner, lower money bound and upper
     * money bound are taken from entries 0 to 3 purely by position, so they must keep their order
     * in initSearch. All other filters come from fields.
     */
    @Override
    protected String getJsonParam() {
        JsonObject obj = new JsonObject();
        obj.addProperty("project_name", et_all_search.getText().toString().trim());
        obj.addProperty("company_name", adapterMore.getData().get(0).value);// 施工单位
        obj.addProperty("construction_unit", adapterMore.getData().get(1).value);// 业主单位
        obj.addProperty("start_winning_bid_money", adapterMore.getData().get(2).value);// 中标金额下限
        obj.addProperty("end_winning_bid_money", adapterMore.getData().get(3).value);// 中标金额上限
        obj.addProperty("province", province);
        obj.addProperty("city", city);
        obj.addProperty("county", county);
        obj.addProperty("winning_bid_year", winning_bid_year);
        obj.addProperty("is_local", is_local);
        obj.addProperty("company_nature", company_nature);
        obj.addProperty("start_winning_bid_time", start_winning_bid_time);
        obj.addProperty("end_winning_bid_time", end_winning_bid_time);
        return obj.toString();
    }

    /**
     * Runs super first; init must finish before initSearch, because initSearch clears
     * et_all_search.
     */
    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = ((EditText) view.findViewById(R.id.et_all_search));
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        // This button applies the filters by reloading, and getJsonParam reads their values at
        // that moment; the tv_more button set up in initFilterLayout is what shows and hides the
        // panel.
        tv_filter.setOnClickListener(v -> autoRefresh());

        View tv_add = view.findViewById(R.id.tv_add);
        tv_add.setVisibility(View.GONE);

        initFilterLayout(view);
    }

    @Override
    protected void initParams(Intent params) {
        super.initParams(params);
        // Needs the intent to carry extras; each key falls back to an empty string when it is
        // absent.
        province = params.getExtras().getString("province", "");
        city = params.getExtras().getString("city", "");
        county = params.getExtras().getString("county", "");
        addressName = params.getExtras().getString("addressName", "");
        // Copies are taken before any picker runs, so a reset returns to the intent's region
        // rather than to the last one picked.
        initProvince = province;
        initCity = city;
        initCounty = county;
    }

    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());

        // Starts the province request before the grid is built; until the reply arrives, provinces
        // is null and the region entry only reports that no address is available.
        loadAddress();
        initSearch();
    }

    /**
     * Rebuilds the filter entries and clears the year, dates and both type filters. Province, city
     * and county return to the values passed in by intent, so that region survives a reset and its
     * name stays on entry 4.
     */
    @Override
    protected void initSearch() {
        province = initProvince;
        city = initCity;
        county = initCounty;
        winning_bid_year = "";
        start_winning_bid_time = "";
        is_local = "";
        company_nature = "";
        end_winning_bid_time = "";
        // Clearing matters because getJsonParam reads this box directly, not a field.
        et_all_search.setText("");
        // The order added here fixes the indices used throughout: 0 to 3 are the text entries, 4
        // region, 5 year, 6 start date, 7 end date, 8 winning company type and 9 construction unit
        // nature.
        List<MultipleMoreBean> data = new ArrayList<>();
        // 10012: 输入项, 10011: 选择项
        data.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索施工单位", null));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索业主单位", null));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额下限", null));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));

        // Only the region entry gets addressName besides its label, matching the region restored
        // above.
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, addressName, "地区", v -> initChooseCity()));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "年份", v -> showTime_Y()));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "中标开始时间", v -> showStartDate()));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "中标结束时间", v -> showEndDate()));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "中标企业类型", v -> showTypePop(1, MapConstants.getIsLocal())));
        data.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "施工单位性质", v -> showTypePop(2, MapConstants.getCompanyNature())));
        // Each reset builds a new layout manager and a new adapter from the fresh list, so titles
        // set by earlier picks are dropped along with the old entries.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(data);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * from selects where the choice lands: 1 sets is_local and entry 8, and any other value sets
     * company_nature and entry 9. The map key goes into the request while its value becomes the
     * entry title. For example, showTypePop(2, ...) with a picked pair updates company_nature and
     * entry 9, then reloads.
     */
    private void showTypePop(int from, Map<String, String> map) {
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(map);
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            if (from == 1) {
                is_local = key;
                adapterMore.getData().get(8).title = value;
                adapterMore.notifyItemChanged(8);
            } else {
                company_nature = key;
                adapterMore.getData().get(9).title = value;
                adapterMore.notifyItemChanged(9);
            }
            // Reloads right after the pick, so the filter applies without pressing the filter
            // button.
            autoRefresh();
        });
        mapDialogFragment.show(getFragmentManager());
    }

    /**
     * Created once on first use and then reused; its initial date is the day on which it was
     * created.
     */
    private DatePickerDialog endDate;

    private void showEndDate() {
        // Closes soft input before the dialog opens.
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }

    private void initTimeEndPickerView() {
        if (endDate == null) {
            Calendar currentDate = Calendar.getInstance();
            endDate = new DatePickerDialog(getContext(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // DatePickerDialog reports monthOfYear zero-based; turning the three
                        // numbers into the request string is left to DateUtil.ymdToString.
                        end_winning_bid_time = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
                        adapterMore.getData().get(7).title = end_winning_bid_time;
                        adapterMore.notifyItemChanged(7);
                        autoRefresh();
                    }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH));
        }
        // Set again on every show. Cancelling clears the end date and sets entry 7's title to an
        // empty string, then reloads.
        endDate.setOnCancelListener(dialog -> {
            end_winning_bid_time = "";
            adapterMore.getData().get(7).title = end_winning_bid_time;
            adapterMore.notifyItemChanged(7);
            autoRefresh();
        });
    }

    /**
     * Built and reused like endDate, but it writes to start_winning_bid_time and entry 6.
     */
    private DatePickerDialog startDate;

    private void showStartDate() {
        InputUtil.closeInput(activity);
        initTimePickerView();
        startDate.show();
    }

    private void initTimePickerView() {

        if (startDate == null) {
            Calendar currentDate = Calendar.getInstance();
            startDate = new DatePickerDialog(getContext(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                start_winning_bid_time = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
                adapterMore.getData().get(6).title = start_winning_bid_time;
                adapterMore.notifyItemChanged(6);
                autoRefresh();
            }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling clears the start date and empties entry 6's title before reloading.
        startDate.setOnCancelListener(dialog -> {
            start_winning_bid_time = "";
            adapterMore.getData().get(6).title = start_winning_bid_time;
            adapterMore.notifyItemChanged(6);
            autoRefresh();
        });
    }

    /**
     * Unlike the two date dialogs, this picker is rebuilt on every showTime_Y call, so it always
     * opens on the current date.
     */
    private TimePickerView timePickerView_Y;

    private void showTime_Y() {
        InputUtil.closeInput(activity);
        initTimePickerView_Y();
        timePickerView_Y.show();
    }

    /**
     * The boolean array turns on only the first column of the picker, so only a year is chosen.
     */
    private void initTimePickerView_Y() {
        Calendar currentDate = Calendar.getInstance();
        timePickerView_Y = new TimePickerBuilder(activity, (date, v) -> {
            // Keeps just the year of the picked date, formatted with the pattern yyyy.
            winning_bid_year = DateUtil.formatDate(date, "yyyy");
            adapterMore.getData().get(5).title = winning_bid_year;
            adapterMore.notifyItemChanged(5);
            autoRefresh();
        })
                .setDate(currentDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();
    }

    public void filterSearch() {
        // Reads the flag before flipping it: false shows the panel and sets the flag to true, and
        // the next tap hides the panel again.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // 1110 is the request code that dataSuccess matches; the empty map sends no parameters,
        // and the reply is parsed as a list of Province.
        presenter.fetchData(1110, "area/listAllByParentId.json", params, false,
                new TypeToken<List<Province>>() {
                }.getType());
    }

    @Override
    public <D> void dataSuccess(int where, String info, HttpResponse<D> result) {
        // The base class handles its own replies first. Only code 1110 is taken here, and its
        // result is cast unchecked to the province list type that loadAddress asked for.
        super.dataSuccess(where, info, result);
        if (where == 1110) {
            provinces = (List<Province>) result.getResult();
        }
    }

    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // With no province list yet, the region entry only shows a notice; a later tap works once
        // the reply has set provinces.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] addressName, String[] addressId) {
                    LogUtil.f(addressId[0] + addressId[1] + addressId[2]);
                    // Joins the three names; when they join to an empty string, the entry shows a
                    // prompt to choose a region instead.
                    String cityName = addressName[0] + addressName[1] + addressName[2];
                    LogUtil.f(cityName);
                    if (TextUtil.isNullOrEmply(cityName)) {
                        adapterMore.getData().get(4).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(4).title = cityName;
                    }
                    adapterMore.notifyItemChanged(4);
                    // The request gets ids, not names, which replace the intent's region until the
                    // next reset.
                    province = addressId[0];
                    city = addressId[1];
                    county = addressId[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancel clears the region completely, including the intent's region, until
                    // initSearch restores it.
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject element, int position) {
        super.onBindViewHolder(holder, element, position);
        // Hides the delete icon on every row, since rows here are only viewed and opened.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The one-argument JsonUtil.getAddressName builds the project's region, and the call with
        // three key names builds the company's region from its province, city and county names.
        holder.set(R.id.address,"project_name",element).set(R.id.project_count,JsonUtil.getAddressName(element))
        .set(R.id.local_winning_bid_count,"施工单位：" + JsonUtil.get(element, "company_name"))
                .set(R.id.user_name,TextUtil.isNullOrEmply(JsonUtil.get(element, "user_name"))?"":("跟进人：" + JsonUtil.get(element, "user_name")))
                .set(R.id.field_winning_bid_count, "中标时间：" + JsonUtil.get(element, "winning_bid_time"))
                .set(R.id.local_central_winning_bid_count, "施工单位区域：" + JsonUtil.getAddressName(element,"company_province_name","company_city_name","company_county_name"))
                .set(R.id.field_central_winning_bid_count, "中标工期：" + JsonUtil.get(element, "winning_bid_days"))
                .set(R.id.local_civil_winning_bid_count, "施工单位性质：" + JsonUtil.get(element, "company_nature"))
                .set(R.id.field_civil_winning_bid_count, "中标金额(万元)：" + JsonUtil.get(element, "winning_bid_money"));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle data) {
        super.onRecyclerItemClick(position, id, data);
        // Reads the tapped row's JSON by position and adds company and project keys to the bundle
        // that the base class passed in, along with fromMarket set to true, before opening the
        // detail screen.
        data.putString("company_pid", JsonUtil.get(adapter.get(position), "company_pid"));
        data.putString("company_name", JsonUtil.get(adapter.get(position), "company_name"));
        data.putString("project_name", JsonUtil.get(adapter.get(position), "project_name"));
        data.putBoolean("fromMarket", true);
        readyGo(ProjectManagementDetailTabActivity.class, data);
    }
}

/*
 * Lists project counts per region and lets the user filter them. The bid-money lower bound comes
 * from the search box; the other filters live in a two-column grid of five filter cells, and
 * pickers write their choices into fields. The address tree loads once on start. getJsonParam
 * sends every filter field with each refresh. Tapping a row opens ProjectAnalysisListActivity for
 * that region.
 */
package com.rallanix.ui.oa.resource.business.analysis;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @describe：项目分析
 */
public class ProjectAnalysisFragment extends FormRecyclerFragment {
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Starts false, so the first filterSearch call shows the panel and the next one hides it.
     */
    private boolean isLlFilterVisiblity;
    /**
     * Stays null until the area request with code 1110 returns; initChooseCity checks for this.
     */
    List<Province> provinces;
    MultipleMoreAdapter adapterMore;

    /**
     * Region ids chosen in the city dialog. They are reset to empty strings by initSearch and on
     * cancel, and are sent as-is in getJsonParam.
     */
    String city;
    String province;
    String county;
    String addressName;
    String winning_bid_year;
    String start_winning_bid_time;
    String end_winning_bid_time;
    /**
     * The year picker is rebuilt on each showTime_Y call. The two date dialogs are created once
     * and then reused.
     */
    private TimePickerView timePickerView_Y;
    private DatePickerDialog startDate;
    private DatePickerDialog endDate;

    /**
     * Its trimmed text is sent as start_winning_bid_money, despite the hint set in init.
     */
    private EditText et_all_search;//中标金额下限

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Must be looked up before initFilterLayout, because its initSearch call clears this
        // field.
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索中标金额下限");
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        // The button only triggers a refresh; getJsonParam then reads the current box text and
        // filter fields.
        tvFilter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }

    /**
     * @describe 初始化 高级筛选
     */
    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());
        loadAddress();
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Clears every filter field and rebuilds the grid from scratch. Cell titles therefore
        // return to their placeholders, and the old adapter's edit value is dropped.
        winning_bid_year = "";
        start_winning_bid_time = "";
        end_winning_bid_time = "";
        province = "";
        city = "";
        county = "";
        et_all_search.setText("");
        List<MultipleMoreBean> lists = new ArrayList<>();
        // Cell order is fixed: 0 is the upper money bound, 1 the region, 2 the start date, 3 the
        // end date and 4 the year. Pickers and getJsonParam address cells by these indices, so
        // reordering this list breaks them.
        lists.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索中标金额上限", null));
        lists.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区", v -> initChooseCity()));
        lists.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "中标开始时间", v -> showStartDate()));
        lists.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "中标结束时间", v -> showEndDate()));
        lists.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "年份", v -> showTime_Y()));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(lists);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showEndDate(){
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }
    private void initTimeEndPickerView(){
        // Created once and opened on today's date. A chosen date is shown in cell 3 and triggers a
        // refresh.
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            endDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                end_winning_bid_time = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(3).title = end_winning_bid_time;
                adapterMore.notifyItemChanged(3);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling clears the end date, resets cell 3 and refreshes. The listener is reattached
        // on every show.
        endDate.setOnCancelListener((DialogInterface.OnCancelListener) dialog -> {
            end_winning_bid_time = "";
            adapterMore.getData().get(3).title = end_winning_bid_time;
            adapterMore.notifyItemChanged(3);
            autoRefresh();
        });
    }

    /**
     * @describe 中标开始时间
     */
    private void showStartDate(){
        InputUtil.closeInput(activity);
        initTimePickerView();
        startDate.show();
    }
    private void initTimePickerView(){
        // Same pattern as the end-date dialog, but for cell 2 and start_winning_bid_time.
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            startDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                start_winning_bid_time = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(2).title = start_winning_bid_time;
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        startDate.setOnCancelListener((DialogInterface.OnCancelListener) dialog -> {
            start_winning_bid_time = "";
            adapterMore.getData().get(2).title = start_winning_bid_time;
            adapterMore.notifyItemChanged(2);
            autoRefresh();
        });
    }

    /**
     * @describe 年份
     */
    private void showTime_Y(){
        InputUtil.closeInput(activity);
        initTimePickerView_Y();
        timePickerView_Y.show();
    }

    private void initTimePickerView_Y() {
        Calendar calendar = Calendar.getInstance();
        // Selecting a year updates cell 4 but does not refresh; the year is sent on the next
        // refresh.
        timePickerView_Y = new TimePickerBuilder(activity, (date, v) -> {
            String year = DateUtil.formatDate(date, "yyyy");
            winning_bid_year = year;
            adapterMore.getData().get(4).title = winning_bid_year;
            adapterMore.notifyItemChanged(4);
        }).setDate(calendar).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getOrderName() {
        // Rows are sorted by project_count in descending order.
        return "project_count";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getListPath() {
        return "targetproject/pageListProjectAnalysis.json";
    }


    /**
     * @describe 高级筛选 实现方法
     */

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    protected void loadAddress() {
        // 省份 城市 县
        presenter.fetchData(1110, "area/listAllByParentId.json", MapConstants.getEmptyMap(), false, new TypeToken<List<Province>>() {
        }.getType());
    }

    /**
     * Http interface
     */
    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        if (requestCode == 1110) {
            // The cast matches the type passed in loadAddress.
            provinces = (List<Province>) response.getResult();
        }
    }

    /**
     * 省市区
     */
    private void initChooseCity() {
        ChooseCityUtil utils = new ChooseCityUtil();
        if (provinces == null) {
            // If the addresses are not loaded yet, cell 1 shows a notice instead of opening the
            // dialog.
            adapterMore.getData().get(1).title = "暂无可选地址";
            adapterMore.notifyItemChanged(1);
        } else {
            utils.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] names, String[] ids) {
                    // Assumes three entries in both arrays. For example, names "P", "C" and "T"
                    // give the title "PCT"; an all-empty result falls back to the select-region
                    // prompt.
                    LogUtil.f(ids[0] + ids[1] + ids[2]);
                    String adddress = names[0] + names[1] + names[2];
                    LogUtil.f(adddress);
                    addressName = adddress;
                    if (TextUtil.isNullOrEmply(adddress)) {
                        adapterMore.getData().get(1).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(1).title = adddress;
                    }
                    adapterMore.notifyItemChanged(1);
                    province = ids[0];
                    city = ids[1];
                    county = ids[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the region filter and restores the plain region label.
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(1).title = "地区";
                    adapterMore.notifyItemChanged(1);
                    autoRefresh();
                }
            });
        }
    }

    @Override
    protected String getJsonParam() {
        // Both money bounds are sent as raw strings, with no number check. Cleared filters are
        // sent as empty strings rather than omitted.
        String start_winning_bid_money = et_all_search.getText().toString().trim();
        String end_winning_bid_money = adapterMore.getData().get(0).value;
        JsonObject object = new JsonObject();
        object.addProperty("start_winning_bid_money", start_winning_bid_money);
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("county", county);
        object.addProperty("start_winning_bid_time", start_winning_bid_time);
        object.addProperty("end_winning_bid_time", end_winning_bid_time);
        object.addProperty("winning_bid_year", winning_bid_year);
        object.addProperty("end_winning_bid_money", end_winning_bid_money);
        return object.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        // The delete icon is hidden, and each count is shown with its label; JsonUtil.getInt reads
        // the value from the row.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.address, JsonUtil.getAddressName(jsonObject))
                .set(R.id.project_count, "项目总数：" + JsonUtil.getInt(jsonObject, "project_count"))
                .set(R.id.local_winning_bid_count, "本地企业中标数：" + JsonUtil.getInt(jsonObject, "local_winning_bid_count"))
                .set(R.id.field_winning_bid_count, "外地企业中标数：" + JsonUtil.getInt(jsonObject, "field_winning_bid_count"))
                .set(R.id.local_central_winning_bid_count, "本地国企中标数：" + JsonUtil.getInt(jsonObject, "local_central_winning_bid_count"))
                .set(R.id.field_central_winning_bid_count, "外地国企中标数：" + JsonUtil.getInt(jsonObject, "field_central_winning_bid_count"))
                .set(R.id.local_civil_winning_bid_count, "本地民业中标数：" + JsonUtil.getInt(jsonObject, "local_civil_winning_bid_count"))
                .set(R.id.field_civil_winning_bid_count, "外地民业中标数：" + JsonUtil.getInt(jsonObject, "field_civil_winning_bid_count"));
    }

    @Override
    public void onRecyclerItemClick(int position, String moduleName, Bundle bundle) {
        super.onRecyclerItemClick(position, moduleName, bundle);
        // The clicked row's region ids and display name are passed to the project list for that
        // region.
        bundle.putString("province", JsonUtil.get(adapter.get(position), "province"));
        bundle.putString("city", JsonUtil.get(adapter.get(position), "city"));
        bundle.putString("county", JsonUtil.get(adapter.get(position), "county"));
        bundle.putString("addressName", JsonUtil.getAddressName(adapter.get(position)));
        readyGo(ProjectAnalysisListActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_project_analysis;
    }
}

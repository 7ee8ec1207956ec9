/*
 * Lists monthly attendance counts for people in the stored company, with a name search and a month
 * filter. getJsonParam builds the list parameters from org_id, the trimmed search text and
 * kaoqin_month, and the search button calls autoRefresh to reload. Each row shows the name's first
 * character, the name and three counts. Tapping a row sends the row's JSON to
 * CreateStatisticsMonthActivity. kaoqin_month starts at the current month, a picker choice changes
 * it, and cancelling the picker clears it.
 */
package com.rallanix.ui.oa.attendance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.TextViewUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * 月考勤
 */
public class StatisticsMonthFragment extends FormRecyclerFragment {
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        // et_all_search is assigned in init, so this must not run before init; an empty box sends
        // an empty user_name.
        String etAllSearch = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("org_id", SPUtil.get("key_company_id", ""));
        jsonObject.addProperty("user_name", etAllSearch);
        jsonObject.addProperty("kaoqin_month", kaoqin_month);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索姓名");
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        // Search taps call autoRefresh, so the list reloads with the box text and month as they
        // are at that moment.
        tvFilter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // The first load filters on the current month, before the picker is ever opened.
        kaoqin_month = DateUtil.getDateNowYM();
        initFilterLayout(view);


    }

    private void initFilterLayout(View view) {
        TextView tvFilterMore = view.findViewById(R.id.tv_more);
        tvFilterMore.setVisibility(View.VISIBLE);
        tvFilterMore.setOnClickListener(v -> filterSearch());
        // tvOne shows 日期 (date) until a month is picked, and shows it again after a cancel.
        tvOne.setText("日期");
    }

    @BindView(R.id.tv_one)
    TextView tvOne;


    Unbinder unbinder;

    @OnClick(R.id.tv_one)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_one:
                showMonth();
                break;
        }
    }

    private void showMonth() {
        InputUtil.closeInput(activity);
        initTimePickerView2();
        timePickerViewMonth.show();
    }

    private TimePickerView timePickerViewMonth;

    /**
     * Built once and reused; only the year and month wheels are shown, starting at the time of the
     * first build.
     */
    private void initTimePickerView2() {
        if (timePickerViewMonth == null) {

            Calendar calendar = Calendar.getInstance();
            // A choice only stores and shows the month; the list reloads when search is tapped.
            timePickerViewMonth = new TimePickerBuilder(activity, (date, v) -> {
                //格式化日期
                kaoqin_month = DateUtil.formatDate(date, "yyyy-MM");
                TextViewUtil.setTextItem(tvOne, kaoqin_month);


            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setDate(calendar)
                    .addOnCancelClickListener(v -> {
                        // Cancel clears kaoqin_month, so the next request carries an empty month
                        // and the label goes back to 日期.
                        kaoqin_month = "";
                        TextViewUtil.setTextItem(tvOne, "日期");

                    }).build();
        }

    }


    /**
     * Month filter as yyyy-MM, or empty after a cancel; getJsonParam reads it for each request.
     */
    String kaoqin_month;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Starts false, so the first tap on tv_more shows llFilter and the next tap hides it.
     */
    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_month;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_statistics_month;
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        String user_name = JsonUtil.get(item, "user_name");

        // An empty name gives an empty head. The counts are formatted with the default locale,
        // e.g. a normal value of "20" gives 出勤：20天.
        holder.set(R.id.head, user_name.length() > 0 ? user_name.substring(0, 1) : "")
                .set(R.id.name, "user_name", item)
                .set(R.id.normal, String.format(Locale.getDefault(), "出勤：%s天", JsonUtil.get(item, "normal")))
                .set(R.id.be_late, String.format(Locale.getDefault(), "迟到：%s天", JsonUtil.get(item, "be_late")))
                .set(R.id.leave_early, String.format(Locale.getDefault(), "早退：%s天", JsonUtil.get(item, "leave_early")));
    }


    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The whole row object goes into the json extra, and CreateStatisticsMonthActivity parses
        // it back in initParams.
        bundle.putString("json", (new Gson().toJson(adapter.get(position))));
        readyGo(CreateStatisticsMonthActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        return null;
    }

    @Override
    protected String getListPath() {
        return "kaoqinuserdate/pageListOfKaoqinCount.json";
    }

    /**
     * The list is ordered by user_name, ascending.
     */
    @Override
    protected String getOrderName() {
        return "user_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }


}

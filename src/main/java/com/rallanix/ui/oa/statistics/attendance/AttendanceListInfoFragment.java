/*
 * Lists a user's daily attendance summaries from kaoqinuserdate/pageList.json, filtered by user,
 * result, type and month. The filters start from the hosting activity's extras, and the month
 * falls back to the current year-month. The header offers a month picker and two option dialogs;
 * each stores the chosen value, updates its header label and calls autoRefresh, so getJsonParam
 * sends the new filter. Tapping a day opens AttendanceInfoDetailActivity for that date.
 */
package com.rallanix.ui.oa.statistics.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.TextViewUtil;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.Calendar;
import java.util.Map;

public class AttendanceListInfoFragment extends FormRecyclerFragment {

    String user_name;
    String user_id;

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * These three values are sent as they are in the request body; the dialogs set result and type
     * to an empty string for their added all option.
     */
    String kaoqin_result;
    String kaoqin_type;
    String kaoqin_month;

    public AttendanceListInfoFragment() {
    }

    @Override
    protected String getListPath() {
        return "kaoqinuserdate/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "kaoqin_rule_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }


    @Override
    protected String getJsonParam() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("user_id",user_id);
        jsonObject.addProperty("kaoqin_result",kaoqin_result);
        jsonObject.addProperty("kaoqin_type",kaoqin_type);
        jsonObject.addProperty("kaoqin_month",kaoqin_month);
        return jsonObject.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_list_info;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads the activity's intent rather than the intent argument; any missing key becomes an
        // empty string.
        user_name = getActivity().getIntent().getExtras().getString("user_name", "");

        user_id = getActivity().getIntent().getExtras().getString("user_id", "");
        kaoqin_result = getActivity().getIntent().getExtras().getString("kaoqin_result", "");
        kaoqin_type = getActivity().getIntent().getExtras().getString("kaoqin_type", "");
        kaoqin_month = getActivity().getIntent().getExtras().getString("kaoqin_month", "");

    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);

        // An empty month extra is replaced with the current year-month here, before
        // initFilterLayout shows it in the first header.
        if(TextUtil.isNullOrEmply(kaoqin_month)){
            kaoqin_month= DateUtil.getDateNowYM();
        }

        //搜索栏
        rootView.findViewById(R.id.ll_search).setVisibility(View.GONE);
        initFilterLayout(rootView);

    }


    /**
     * The first header opens the month picker, the second the result dialog and the third the type
     * dialog.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                showMonth();
                break;
            case R.id.tv_two:
                showKaoqingResult();
                break;
            case R.id.tv_three:
                showKaoqingType();
                break;
        }
    }

    /**
     * Created on first use and kept afterwards, so the option map and its listener are set up only
     * once.
     */
    MapDialogFragment dialogType;

    private void showKaoqingType() {
        initKaoqingTypeDialog();
        dialogType .show(getFragmentManager());
    }

    private void initKaoqingTypeDialog() {
        if (dialogType == null) {
            Map<String, String> types = MapConstants.getKaoqinType();
            // An empty key is added for the all option; choosing it sets kaoqin_type back to an
            // empty string.
            types.put("","全部");
            dialogType = MapDialogFragment.newInstance(types);
            // The listener receives the map key and its display text: the key becomes the filter,
            // the text goes into the header, and the list reloads.
            dialogType.setOnMapClickListener((type, value) -> {
                kaoqin_type = type;
                TextViewUtil.setTextItem(tvThree, value);
                autoRefresh();
            });
        }
    }

    MapDialogFragment dialogResult;

    private void showKaoqingResult() {
        initKaoqingResyltDialog();
        dialogResult.show(getFragmentManager());
    }

    private void initKaoqingResyltDialog() {
        if (dialogResult == null) {
            Map<String, String> results = MapConstants.getKaoqinResult();
            // Follows the same pattern as the type dialog, but feeds kaoqin_result and the second
            // header.
            results.put("","全部");
            dialogResult = MapDialogFragment.newInstance(results);
            dialogResult.setOnMapClickListener((type, value) -> {
                kaoqin_result = type;
                TextViewUtil.setTextItem(tvTwo, value);
                autoRefresh();
            });
        }
    }

    private void initFilterLayout(View rootView) {

        // Shows the filter bar and the second and third headers; each label shows its current
        // filter as text, or a default title when that filter is empty.
        llFilter.setVisibility(View.VISIBLE);
        tvTwo.setVisibility(View.VISIBLE);
        tvThree.setVisibility(View.VISIBLE);

        tvOne.setText(kaoqin_month);
        if (TextUtil.isNullOrEmply(kaoqin_result)) {
            tvTwo.setText("考勤结果");
        } else {
            // A non-empty result or type code from the extras is turned into its display text
            // through MapConstants.
            String value = MapConstants.matchKaoqinResult(kaoqin_result);
            tvTwo.setText(value);
        }

        if (TextUtil.isNullOrEmply(kaoqin_type)) {
            tvThree.setText("考勤类型");
        } else {
            String value = MapConstants.matchKaoqinType(kaoqin_type);
            tvThree.setText(value);
        }

    }

    private void showMonth() {
        // Hides the soft keyboard before opening the picker.
        InputUtil.closeInput(activity);
        initTimePickerView2();
        timePickerViewMonth.show();
    }

    private TimePickerView timePickerViewMonth;


    private void initTimePickerView2() {
        if (timePickerViewMonth == null) {
            // The picker starts at the system time of its first construction only, because the
            // picker is then kept and reused.
            Calendar selectedDate = Calendar.getInstance(); // 这个时间就是当前系统时间

            // The chosen date is formatted as yyyy-MM and stored as kaoqin_month before the
            // reload; the type flags enable only the year and month columns.
            timePickerViewMonth = new TimePickerBuilder(activity, (date, v) -> {
                String month = DateUtil.formatDate(date, "yyyy-MM");
                kaoqin_month = month;
                TextViewUtil.setTextItem(tvOne, month);
                autoRefresh();
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setDate(selectedDate)
                    .build();
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject json, int postion) {
        super.onBindViewHolder(viewHolder, json, postion);

        int kaoqin_result = JsonUtil.getInt(json, "kaoqin_result");

        // Results 2 to 5 are shown in red, and every other value in grey.
        if (kaoqin_result == 2 || kaoqin_result == 3 || kaoqin_result == 4 || kaoqin_result == 5) {
            viewHolder.setTextColor(R.id.kaoqin_result, getResources().getColor(R.color.colorRed));
        } else {
            viewHolder.setTextColor(R.id.kaoqin_result, getResources().getColor(R.color.color666666));
        }

        // The date cell joins kaoqin_date with the weekday text from what_day; the other cells map
        // codes to text through MapConstants.
        viewHolder.set(R.id.kaoqin_date, JsonUtil.get(json, "kaoqin_date") + MapConstants.matchWeekDay(json,"what_day"))
                .set(R.id.day_type, MapConstants.matchDayType(json,"day_type"))
                .set(R.id.kaoqin_result, MapConstants.matchKaoqinResult(json,"kaoqin_result"))
                .set(R.id.kaoqin_type, MapConstants.matchKaoqinType(json,"kaoqin_type"));

    }


    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);

        JsonObject jsonObject = adapter.get(position);
        // Adds the user name and the row's date, which the detail screen puts in its title.
        bundle.putString("user_name", user_name);
        bundle.putString("kaoqin_date", JsonUtil.get(jsonObject, "kaoqin_date"));
        readyGo(AttendanceInfoDetailActivity.class, bundle);

    }
}

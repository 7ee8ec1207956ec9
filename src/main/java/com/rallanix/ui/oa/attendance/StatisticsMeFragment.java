/*
 * Shows the signed-in user's attendance counts for one month, and each count can open the matching
 * day list. initParams sets detail mode and the current month as yyyy-MM. getDetail posts user_id
 * and kaoqin_month to getKaoqinCountByUserId.json through the presenter, and showView renders
 * jsonElement as text rows built by getComponentConfig. Tapping a row with a positive count opens
 * AttendanceListInfoActivity with the codes for that row. Picking a month in the picker rewrites
 * check_in_date, updates the month label and fetches again, so that field is shared by the
 * request, the label and the navigation bundle.
 */
package com.rallanix.ui.oa.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.ui.oa.statistics.attendance.AttendanceListInfoActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.TextViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 统计---我的
 */
public class StatisticsMeFragment extends FormFragment {


    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getDetailUrl() {
        return "kaoqinuserdate/getKaoqinCountByUserId.json";
    }

    @Override
    protected String getFormName() {
        return null;
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_me;
    }

    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.name)
    TextView name;

    @Override
    protected void initParams(Intent intent) {
        // TAG_DETAIL puts the form in display mode; showView passes this tag to ComponentFactory,
        // and getDetail uses the same constant for fetchData.
        tag = TAG_DETAIL;
        // 获取当前日期并格式化
        check_in_date = DateUtil.formatDate(new Date(), "yyyy-MM");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        month.setText(check_in_date);

        // The stored display name fills the name label, while head shows only its first character;
        // a name of zero or one character is shown as it is.
        String user_show_name = SPUtil.get("KEY_USER_SHOW_NAME", "");
        name.setText(user_show_name);
        if (user_show_name.length() > 1) {
            user_show_name = user_show_name.substring(0, 1);
        }
        head.setText(user_show_name);
    }

    /**
     * Selected month as yyyy-MM, read by getDetail, shown in the month label and put into the
     * bundle for the day list.
     */
    public String check_in_date;

    @Override
    public void getDetail() {
        // Clears the inherited attaches field before every request, including the refetch after a
        // month pick.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        // The user id comes from stored preferences with "" as the default, and kaoqin_month
        // carries the currently selected month.
        params.put("user_id", SPUtil.get("KEY_USER_ID", ""));
        params.put("kaoqin_month", check_in_date);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }


    @Override
    protected void showView() {
        // item stays null until jsonElement is set, and getComponentConfig then receives that
        // null.
        JsonObject item = null;
        if (jsonElement != null) {
            item = jsonElement.getAsJsonObject();
        }

        // Old rows are removed first, so a refetch after a month change replaces the rows instead
        // of appending a second set.
        linearLayout.removeAllViews();
        componentItemViews = ComponentFactory.getItemViews(activity,
                getComponentConfig(item), tag);
        for (AbsComponentItemView itemView : componentItemViews) {
            linearLayout.addView(itemView.getRootView());

            ((TextView) itemView.getRootView().findViewById(R.id.input)).setTextIsSelectable(false);

            // Every row gets the same handler, which works out what to open from the row's key and
            // count.
            itemView.getRootView().setOnClickListener(v -> {

                // config.value holds the int set in getComponentConfig, so toString and valueOf
                // recover the count; a count of zero makes the tap do nothing.
                int count = Integer.valueOf(itemView.config.value.toString());
                if (count > 0) {
                    String kaoqin_result = "";//考勤结果 1:正常 2:迟到 3:早退 4:缺勤半天 5:缺勤一天 6:请假 7:调休 8:加班
                    String kaoqin_type = "";//考勤类型 2:外勤
                    // Every key except waiqin sets kaoqin_result and leaves kaoqin_type empty;
                    // waiqin sets kaoqin_type to 2 and leaves kaoqin_result empty. For example,
                    // tapping 迟到 with 3 days sends result 2 and an empty type.
                    switch (itemView.getKey()) {
                        case "normal":
                            kaoqin_result = "1";
                            break;
                        case "be_late":
                            kaoqin_result = "2";
                            break;
                        case "leave_early":
                            kaoqin_result = "3";
                            break;
                        case "absenteeism_half":
                            kaoqin_result = "4";
                            break;
                        case "absenteeism_one":
                            kaoqin_result = "5";
                            break;
                        case "leave_day":
                            kaoqin_result = "6";
                            break;
                        case "days_off":
                            kaoqin_result = "7";
                            break;
                        case "overtime":
                            kaoqin_result = "8";
                            break;
                        case "waiqin":
                            kaoqin_type = "2";
                            break;


                    }


                    // Both codes are always put, even when one is empty. user_name comes from
                    // KEY_USER_REAL_NAME, not from the show name used in the header.
                    Bundle bundle = new Bundle();
                    bundle.putString("kaoqin_type", kaoqin_type);
                    bundle.putString("kaoqin_result", kaoqin_result);
                    bundle.putString("kaoqin_month", check_in_date);
                    bundle.putString("user_id", SPUtil.get("KEY_USER_ID", ""));
                    bundle.putString("user_name", SPUtil.get("KEY_USER_REAL_NAME", ""));


                    readyGo(AttendanceListInfoActivity.class, bundle);
                }
            });

        }

        showadd();
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        // Nine rows, each read with JsonUtil.getInt and stored twice: as text with 天 for display
        // and as the int value that the click handler parses. 迟到, 早退 and both absence rows get the
        // red tag when their count is above zero; e.g. be_late 2 shows 2天 tagged, while be_late 0
        // shows 0天 untagged.
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("正常出勤天数").setKey("normal").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.getInt(item, "normal") + "天")
                .setValue(JsonUtil.getInt(item, "normal")));
        configs.add(new ComponentConfig().setTitle("迟到").setKey("be_late").setType(ComponentType.TEXT)
                .setRedTag(JsonUtil.getInt(item, "be_late") > 0)
                .setShowInfo(JsonUtil.getInt(item, "be_late") + "天")
                .setValue(JsonUtil.getInt(item, "be_late")));
        configs.add(new ComponentConfig().setTitle("早退").setKey("leave_early").setType(ComponentType.TEXT)
                .setRedTag(JsonUtil.getInt(item, "leave_early") > 0)
                .setShowInfo(JsonUtil.getInt(item, "leave_early") + "天")
                .setValue(JsonUtil.getInt(item, "leave_early")));
        configs.add(new ComponentConfig().setTitle("请假").setKey("leave_day").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.getInt(item, "leave_day") + "天")
                .setValue(JsonUtil.getInt(item, "leave_day")));
        configs.add(new ComponentConfig().setTitle("调休").setKey("days_off").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.getInt(item, "days_off") + "天")
                .setValue(JsonUtil.getInt(item, "days_off")));
        configs.add(new ComponentConfig().setTitle("加班").setKey("overtime").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.getInt(item, "overtime") + "天")
                .setValue(JsonUtil.getInt(item, "overtime")));
        // This is the one row whose key the click handler maps to kaoqin_type rather than
        // kaoqin_result.
        configs.add(new ComponentConfig().setTitle("外勤").setType(ComponentType.TEXT).setKey("waiqin")
                .setShowInfo(JsonUtil.getInt(item, "waiqin") + "天")
                .setValue(JsonUtil.getInt(item, "waiqin")));
        configs.add(new ComponentConfig().setTitle("缺勤半天").setKey("absenteeism_half").setType(ComponentType.TEXT)
                .setRedTag(JsonUtil.getInt(item, "absenteeism_half") > 0)
                .setShowInfo(JsonUtil.getInt(item, "absenteeism_half") + "天")
                .setValue(JsonUtil.getInt(item, "absenteeism_half")));
        configs.add(new ComponentConfig().setTitle("缺勤一天").setKey("absenteeism_one").setType(ComponentType.TEXT)
                .setRedTag(JsonUtil.getInt(item, "absenteeism_one") > 0)
                .setShowInfo(JsonUtil.getInt(item, "absenteeism_one") + "天")
                .setValue(JsonUtil.getInt(item, "absenteeism_one")));
        return configs;
    }

    /**
     * The handler is bound to the month label, and that case opens the month picker.
     */
    @OnClick(R.id.month)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group:
                break;
            case R.id.date:
                break;
            case R.id.month:
                showMonth();
                break;
        }
    }

    /**
     * The soft keyboard is hidden before the picker opens, so it does not cover the picker.
     */
    private void showMonth() {
        InputUtil.closeInput(activity);
        initTimePickerView2();
        timePickerViewMonth.show();
    }

    /**
     * Built on first use and kept, so later month taps reuse the same picker.
     */
    private TimePickerView timePickerViewMonth;

    /**
     * The type array enables only the year and month wheels, and setDate starts them at the time
     * of the first build. Choosing a month formats it as yyyy-MM, shows it in the label and calls
     * getDetail to refetch.
     */
    private void initTimePickerView2() {
        if (timePickerViewMonth == null) {

            Calendar calendar = Calendar.getInstance();
            timePickerViewMonth = new TimePickerBuilder(activity, (date, v) -> {
                //格式化日期
                check_in_date = DateUtil.formatDate(date, "yyyy-MM");
                TextViewUtil.setTextItem(month, check_in_date);
                getDetail();
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setDate(calendar)
                    .build();
        }

    }
}

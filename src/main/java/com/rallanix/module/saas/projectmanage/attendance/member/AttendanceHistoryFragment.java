/*
 * Shows the attendance history of one group, loaded from pageListOfHistoryKaoqin.json. The list is
 * filtered by the current project, the group id taken from the hosting activity's intent extras,
 * and an optional start and end date. The dates are picked in a filter panel that tv_more shows
 * and hides. Each bound label opens its own DatePickerDialog, built once and then reused. Choosing
 * a date stores it and updates the label; cancelling a picker clears that date and reloads the
 * list. Tapping a row opens CreateAttendanceActivity for that day of the group.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.TextViewUtil;

import java.util.Calendar;

public class AttendanceHistoryFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    /**
     * tvOne, tvTwo and llFilter are assigned by AttendanceHistoryFragment_ViewBinding and are null
     * until it runs.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * start_date and end_date are null until a date is picked and become "" when a picker is
     * cancelled. getJsonParam sends whichever value they hold.
     */
    String start_date;
    String end_date;
    String group_id;

    public AttendanceHistoryFragment() {
    }

    @Override
    public String getPageTitle() {
        return "考勤历史";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_history;
    }

    @Override
    protected String getListPath() {
        return "projectgroup/pageListOfHistoryKaoqin.json";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected String getOrderName() {
        return "project_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getJsonParam() {
        et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null)
            jsonObject.addProperty("project_id", project.getPid());
        // The group id is read from the hosting activity's intent on every query, the same source
        // initParams uses for group_id.
        jsonObject.addProperty("pid", getActivity().getIntent().getExtras().getString("group_id"));
        jsonObject.addProperty("start_date", start_date);
        jsonObject.addProperty("end_date", end_date);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // group_id is kept to pass on when a history row is opened.
        group_id = getActivity().getIntent().getExtras().getString("group_id");
    }
    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // This list offers no adding. tv_filter is reused as the search button, and tapping it
        // reloads with the current dates.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索");
        TextView et_search = view.findViewById(R.id.tv_filter);
        et_search.setText("搜索");
        et_search.setVisibility(View.VISIBLE);
        et_search.setOnClickListener((View v) -> {
            autoRefresh();
        });
        initFilterLayout(view);
    }
    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        // tv_more toggles the date filter panel through filterSearch.
        tv_more.setOnClickListener((View v) -> {
            filterSearch();
        });
        tvOne.setText("起始日期");
        tvTwo.setText("截止日期");
        // tvTwo is made visible explicitly so that both date labels appear.
        tvTwo.setVisibility(View.VISIBLE);

    }

    /**
     * Both date labels reach this handler through the click listeners set by the binding class.
     */
    @OnClick({R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                showStartDate();
                break;
            case R.id.tv_two:
                showEndDate();
                break;
        }
    }
    private DatePickerDialog datePickerDialogStart;

    /**
     * Closes the keyboard, makes sure the start picker exists, then shows it.
     */
    private void showStartDate() {
        InputUtil.closeInput(activity);
        initTimePickerView();
        datePickerDialogStart.show();
    }

    private void initTimePickerView() {
        // The dialog is built only once and opens on today's date; later calls reuse it along with
        // its last selected date.
        if (datePickerDialogStart == null) {
            int year, month, day;
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // The picker reports months from 0, as Calendar does, and the values are passed to
            // ymdToString unchanged. Picking a date does not reload; the list picks up the new
            // date on the next search tap.
            datePickerDialogStart = new DatePickerDialog(getContext(), (DatePicker view, int year1, int month1, int day1) -> {
                start_date = DateUtil.ymdToString(year1, month1, day1);
                TextViewUtil.setTextItem(tvOne, start_date);
            }, year, month, day);
        }
        // Cancelling clears the start date and reloads the list
        datePickerDialogStart.setOnCancelListener((DialogInterface dialog) -> {
            start_date = "";
            TextViewUtil.setTextItem(tvOne, "起始日期");
            autoRefresh();
        });
    }

    /**
     * Sets the latest date the start picker allows: the chosen end date, parsed as yyyy-MM-dd, or
     * the current time when no end date is set. datePickerDialogStart must already exist.
     */
    private void initStartMax() {
        if (!TextUtil.isNullOrEmply(end_date)) {
            long mills = DateUtil.string2Millis(end_date, "yyyy-MM-dd");
            LogUtil.f(end_date + ":" + mills);
            LogUtil.f(mills + ":" + DateUtil.formatDate(mills, "yyyy-MM-dd"));
            datePickerDialogStart.getDatePicker().setMaxDate(mills);
        } else {
            datePickerDialogStart.getDatePicker().setMaxDate(DateUtil.getMillis());
        }
    }

    private DatePickerDialog datePickerDialogEnd;

    private void showEndDate() {
        InputUtil.closeInput(activity);
        initEndTimePickerView();
        datePickerDialogEnd.show();
    }

    private void initEndTimePickerView() {
        // Built once like the start picker and shows today's date the first time.
        if (datePickerDialogEnd == null) {
            int year, month, day;
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialogEnd = new DatePickerDialog(getContext(), (DatePicker view, int year1, int month1, int day1) -> {
                end_date = DateUtil.ymdToString(year1, month1, day1);
                TextViewUtil.setTextItem(tvTwo, end_date);
            }, year, month, day);
        }
        datePickerDialogEnd.setOnCancelListener((DialogInterface dialog) -> {
            end_date = "";
            TextViewUtil.setTextItem(tvTwo, "截止日期");
            autoRefresh();
        });
        // On every show the end picker is capped at the current time, so future end dates cannot
        // be chosen.
        datePickerDialogEnd.getDatePicker().setMaxDate(DateUtil.getMillis());
    }

    /**
     * Sets the earliest date the end picker allows to the chosen start date; with no start date
     * the limit is left as it was. datePickerDialogEnd must already exist.
     */
    private void initEndMin() {
        if (!TextUtil.isNullOrEmply(start_date)) {
            long mills = DateUtil.string2Millis(start_date, "yyyy-MM-dd");
            LogUtil.f(end_date + ":" + mills);
            LogUtil.f(mills + ":" + DateUtil.formatDate(mills, "yyyy-MM-dd"));
            datePickerDialogEnd.getDatePicker().setMinDate(mills);
        }

    }

    /**
     * Starts false, so the first toggle shows the panel.
     */
    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        // The view's visibility is set from the flag before the flag is flipped, so the two stay
        // in step.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        holder.set(R.id.name, "check_in_date", jsonObject)
                .set(R.id.date, "班组负责人：" + JsonUtil.get(jsonObject, "manager_name"));
        // The state view gets its look from the inherited stateColor helper, based on data_status.
        TextView state = (TextView) holder.getView(R.id.state);
        String data_status = JsonUtil.get(jsonObject, "data_status");
        stateColor(data_status, state);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        JsonObject jsonObject = adapter.get(position);
        // Opens the day's attendance with its date, this group's id and the tag value 1002.
        bundle.putString("check_in_date", JsonUtil.get(jsonObject, "check_in_date"));
        bundle.putString("group_id", group_id);
        bundle.putInt("tag", 1002);
        readyGo(CreateAttendanceActivity.class, bundle);
    }

    public void auto() {
        // Calls before refreshLayout is set are ignored.
        if (refreshLayout != null)
            autoRefresh();
    }
}

/*
 * Shows a per-person attendance and pay summary for one group, filtered by a typed name and an
 * optional month. init finds the search box and filter bar, wires the search button to
 * autoRefresh, and the "more" button toggles the filter panel. Tapping the month label opens a
 * year-and-month picker that writes salary_month and relabels the button. getJsonParam reads the
 * search text, salary_month and the host intent's group_id each time the list reloads, so a new
 * filter takes effect only on the next refresh.
 */
package com.rallanix.module.saas.projectmanage.attendance.attendance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.TextViewUtil;

import java.util.Calendar;
import java.util.Locale;

public class AttendanceFragment extends FormRecyclerFragment {
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Set in init, not by ButterKnife; getJsonParam reads it, so no list load may run before init
     * has finished.
     */
    private EditText et_all_search;
    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * Built once on first use and reused on later taps.
     */
    private TimePickerView timePickerMonth;
    /**
     * Starts false, so the first tap on "more" shows the filter panel and the next hides it.
     */
    private boolean isLlFilterVisiblity;

    /**
     * Empty until a month is picked, and reset to empty when the picker is cancelled; sent
     * unchanged as the salary_month filter.
     */
    String salary_month = "";

    @Override
    public String getPageTitle() {
        return "考勤统计";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_month_detail;
    }

    @Override
    protected String getListPath() {
        return "projectgroupuser/pageListProjectUserSalary.json";
    }

    @Override
    protected String getOrderName() {
        return "group_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jo = new JsonObject();
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jo.addProperty("project_id", project.getPid());
        }
        // Trimmed so leading or trailing spaces in the search box do not narrow the search.
        jo.addProperty("user_name", et_all_search.getText().toString().trim());
        jo.addProperty("salary_month", salary_month);
        // The host intent must carry extras; a missing group_id is sent as an empty string.
        Bundle bundle = getActivity().getIntent().getExtras();
        jo.addProperty("group_id", bundle.getString("group_id", ""));
        return jo.toString();
    }

    @Override
    protected void init(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        // This screen only views data, so the shared layout's add button is hidden.
        contentView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = (EditText) contentView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索人员姓名");
        TextView tvFilter = (TextView) contentView.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        // The search button reloads the list, and the reload picks up the current text and month
        // through getJsonParam.
        tvFilter.setOnClickListener(view -> AttendanceFragment.this.autoRefresh());
        initFilterLayout(contentView);
    }


    /**
     * 过滤筛选
     */
    public void filterSearch() {
        // Hides the panel when the flag says it is shown and shows it otherwise, then flips the
        // flag so both stay in step.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * 过滤筛选布局
     */
    private void initFilterLayout(View contentView) {
        TextView tv_more = (TextView) contentView.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(view -> AttendanceFragment.this.filterSearch());
        // The month button's starting label; the picker's cancel action restores it.
        tvOne.setText("月份");
    }

    @OnClick(R.id.tv_one)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The only bound click handler, so this is the single case.
            case R.id.tv_one:// 月份
                showMonth();
                break;
        }
    }

    /**
     * 选择月份
     */
    private void showMonth() {
        // Closes the soft keyboard first so it does not sit over the picker.
        InputUtil.closeInput(activity);
        initTimePickerView2();
        timePickerMonth.show();
    }

    /**
     * 年月
     */
    private void initTimePickerView2() {
        // The calendar is read only at first build, so the picker opens on the month current when
        // it was first shown.
        if (timePickerMonth == null) {
            Calendar calendar = Calendar.getInstance();
            timePickerMonth = new TimePickerBuilder(activity, (date, v) -> {
                // Pattern "yyyy-MM" gives a four-digit year, a dash and a two-digit month; the
                // list is not reloaded here, only the label and field change.
                salary_month = DateUtil.formatDate(date, "yyyy-MM");
                TextViewUtil.setTextItem(tvOne, salary_month);
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setDate(calendar)
                    .addOnCancelClickListener(view -> {
                        // Cancelling clears the month filter so the next search spans all months.
                        salary_month = "";
                        TextViewUtil.setTextItem(tvOne, "月份");
                    })
                    .build();
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        holder.set(R.id.date, "user_name", jsonObject)
                .set(R.id.all_time, String.format(Locale.getDefault(),
                        "出勤天数：%s", JsonUtil.get(jsonObject, "do_days")))
                .set(R.id.am, String.format(Locale.getDefault(),
                        "应付工资：%s", JsonUtil.get(jsonObject, "should_pay")))
                .set(R.id.pm, String.format(Locale.getDefault(),
                        "已付工资：%s", JsonUtil.get(jsonObject, "already_pay")))
                .set(R.id.night, String.format(Locale.getDefault(),
                        "未付工资：%s", JsonUtil.get(jsonObject, "un_pay")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        // Keeps the base class's item click behavior without changes.
        super.onRecyclerItemClick(position, pid, bundle);
    }

    public void auto() {
        // Before the view is created refreshLayout is null, so a call made then does nothing
        // rather than refreshing.
        if (refreshLayout != null) {
            autoRefresh();
        }
    }
}

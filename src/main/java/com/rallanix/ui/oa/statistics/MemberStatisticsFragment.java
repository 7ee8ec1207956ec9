/*
 * Lists members with their attendance, task and work-log totals, filtered by department, name,
 * year and month, and opens a per-member detail view on tap. initParams seeds year and month from
 * the current date. init wires the name search and opens the filter row. The department, year and
 * month pickers only update a field and its label, without reloading the list. getJsonParam reads
 * those fields each time it builds the list request, so a change takes effect on the next refresh,
 * such as a tap on the search button. A row tap passes the member's user_id with the current year
 * and month to MemberStatisticsDetailActivity.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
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
import com.rallanix.bean.Department;
import com.rallanix.module.oa.contacts.OrganizeStructureSelectSingleDepartmentActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.TextViewUtil;
import com.rallanix.widget.dialog.DataInfoTypePop;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class MemberStatisticsFragment extends FormRecyclerFragment {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_member_statistics;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        // The list endpoint; getOrderName and getOrderType ask for rows ordered by user_name
        // ascending.
        return "usermanagestatistics/pageListForUserManage.json";
    }

    @Override
    protected String getOrderName() {
        return "user_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        // et_all_search is assigned only in init, so this must not run before init. The text is
        // trimmed, so input that is only whitespace searches with an empty name.
        String str_name = et_all_search.getText().toString().trim();
        JsonObject obj = new JsonObject();
        // org_id is null until a department choice is made, and Gson's addProperty stores a null
        // String as JSON null; choosing "all departments" sends an empty string instead.
        obj.addProperty("org_id", org_id);
        obj.addProperty("user_name", str_name);
        // year uses the "yyyy" format and month uses "MM", so March is sent as "03". month may be
        // "" after the month picker is cancelled.
        obj.addProperty("year", year);
        obj.addProperty("month", month);
        return obj.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索姓名");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // Search only triggers a refresh; getJsonParam picks up the current text from the field.
        tv_filter.setOnClickListener(v -> autoRefresh());

        view.findViewById(R.id.tv_add).setVisibility(View.GONE);

        // initFilterLayout uses llFilter, tvOne, tvTwo and tvThree, which must already be bound by
        // this point.
        initFilterLayout(view);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The filter labels built in initFilterLayout read these values, so they must be set
        // before init runs.
        year = DateUtil.formatDate(new Date(), "yyyy");
        month = DateUtil.formatDate(new Date(), "MM");
    }

    private void initFilterLayout(View v) {
        TextView tv_more = v.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(view -> filterSearch());
        // The filter row starts open and isLlFilterVisiblity mirrors that state, so the first tap
        // on tv_more hides the row.
        llFilter.setVisibility(View.VISIBLE);
        isLlFilterVisiblity = true;
        tvOne.setText("部门");
        tvTwo.setText(year + "年");
        tvThree.setText(month + "月");
        tvTwo.setVisibility(View.VISIBLE);
        tvThree.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;

    /**
     * A single handler serves all three filter labels and dispatches on the view id.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                showTypePop();
                break;
            case R.id.tv_two:
                showYear();
                break;
            case R.id.tv_three:
                showMonth();
                break;
        }
    }

    private void showTypePop() {
        Map<String, String> datas = new ArrayMap<>();
        datas.put("1", "所有部门");
        datas.put("2", "选择部门");
        DataInfoTypePop pop = new DataInfoTypePop(activity, datas);
        pop.setOnMapClickListener((key, value) -> {
            switch (key) {
                case "1":
                    // An empty string, not null, stands for every department in the request.
                    org_id = "";
                    tvOne.setText(value);
                    break;
                case "2":
                    Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
                    intent.putExtra("data", 2);
                    // Request code 1001 must match the check in onActivityResult. The label is not
                    // changed here; it changes only when a Department comes back.
                    startActivityForResult(intent, 1001);
                    break;
            }
        });
        pop.showAsDropDown(tvOne);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any returned intent whose "data" extra is a Department is
        // applied, while a pick that returns no intent keeps the previous department.
        if (requestCode == 1001 && data != null) {
            Parcelable obj = data.getParcelableExtra("data");
            if (obj instanceof Department) {
                Department department = ((Department) obj);
                org_id = department.getOrg_id();
                tvOne.setText(department.getOrg_name());
            }
        }
    }

    private TimePickerView timeYear;
    String year;

    private void showYear() {
        InputUtil.closeInput(activity);
        initTimeYear();
        timeYear.show();
    }

    /**
     * 时间选择器
     */
    private void initTimeYear() {
        // The picker is built once and reused, so the clock is read for its start date only on the
        // first open.
        if (timeYear == null) {
            //获取当前系统时间 起始时间
            Calendar selectedDate = Calendar.getInstance();
            //时间选择器
            timeYear = new TimePickerBuilder(activity, (date, v1) -> {
                // Only the year column is shown. A pick updates year and its label but does not
                // reload the list.
                year = DateUtil.formatDate(date, "yyyy");
                TextViewUtil.setTextItem(tvTwo, year + "年");
            })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .setDate(selectedDate)
                    .build();
        }
    }

    private TimePickerView timeMonth;
    String month;

    private void showMonth() {
        InputUtil.closeInput(activity);
        initTimeMonth();
        timeMonth.show();
    }

    /**
     * 时间选择器
     */
    private void initTimeMonth() {
        if (timeMonth == null) {
            //获取当前系统时间 起始时间
            Calendar selectedDate = Calendar.getInstance();
            //时间选择器
            timeMonth = new TimePickerBuilder(activity, (date, v1) -> {
                // month is two digits, for example "03", matching the default set in initParams.
                month = DateUtil.formatDate(date, "MM");
                TextViewUtil.setTextItem(tvThree, month + "月");
            })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{false, true, false, false, false, false})
                    .setDate(selectedDate)
                    .addOnCancelClickListener(v -> {
                        // Cancelling clears month to an empty string, so the next request sends
                        // month as "" and the label shows only the unit. The year picker has no
                        // such cancel handler.
                        month = "";
                        TextViewUtil.setTextItem(tvThree, "月");
                    })
                    .build();
        }
    }

    private boolean isLlFilterVisiblity;
    String org_id;

    public void filterSearch() {
        // Toggles the filter row, and the flag is flipped after each toggle so it keeps matching
        // what is shown.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject obj, int position) {
        super.onBindViewHolder(holder, obj, position);
        // A field missing from a row shows whatever JsonUtil.get returns for an absent key, placed
        // after the label text.
        holder.set(R.id.name, "user_name", obj)
                .set(R.id.org_name, "org_name", obj)
                .set(R.id.real_chuqin_days, String.format(Locale.getDefault(), "实际出勤(天)：%s", JsonUtil.get(obj, "real_chuqin_days")))
                .set(R.id.task_cout, String.format(Locale.getDefault(), "任务总量(份)：%s", JsonUtil.get(obj, "task_cout")))
                .set(R.id.work_log_cout, String.format(Locale.getDefault(), "日报总量(份)：%s", JsonUtil.get(obj, "work_log_cout")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Replaces the id given by the base with the row's user_id, which the detail fragments
        // send as user_id. year and month are the filter values at the moment of the tap, so month
        // can be empty.
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "user_id"));
        bundle.putString("year", year);
        bundle.putString("month", month);
        readyGo(MemberStatisticsDetailActivity.class, bundle);
    }
}

/*
 * Shows a searchable, paged list of the user's work logs for one report kind, chosen by the "type"
 * argument: 1 daily, 2 weekly, 3 monthly. getPageTitle reads that argument into logType and the
 * row labels. The base list class then calls getListPath, getJsonParam, getOrderName and
 * getOrderType to query the server, and those methods read logType after it is set. The date label
 * opens a day picker for type 1 or a month picker for type 3. Picking stores log_date or log_month
 * and reloads, while cancelling clears the value and reloads; row taps and the add button open the
 * create screen for logType.
 */
package com.rallanix.ui.oa.log;

import android.app.DatePickerDialog;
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
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.TextViewUtil;

import java.util.Calendar;
import java.util.Locale;

public class LogFragment extends FormRecyclerFragment {
    /**
     * Section labels for finished work and next plans, filled by getPageTitle to match logType.
     */
    String today, tomorrow;
    int logType;
    String title = "";
    /**
     * Filter values sent by getJsonParam. They stay empty until a picker sets them and are reset
     * to empty when a picker is cancelled.
     */
    String log_date = "", log_month = "";
    TimePickerView timePickerMonth;
    private DatePickerDialog datePickerDialog;
    String user;//当前用户
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Stores the report type in the arguments so it survives fragment re-creation; getPageTitle
     * reads it back.
     */
    public static LogFragment newInstance(int type) {
        LogFragment fragment = new LogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        // Also fills logType, today and tomorrow as a side effect. A type other than 1, 2 or 3
        // leaves the labels null and returns an empty title.
        logType = getArguments().getInt("type");
        if (logType == 1) {
            today = "今天完成工作";
            tomorrow = "明天工作计划";
            title = "日报";
        } else if (logType == 2) {
            today = "本周完成工作";
            tomorrow = "下周工作计划";
            title = "周报";
        } else if (logType == 3) {
            today = "本月完成工作";
            tomorrow = "下月工作计划";
            title = "月报";
        }
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "oalog/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        // Reads the search box bound in init, so this must run after init. For type 3 the body
        // carries log_type, log_month and finish_task; for type 2 it carries only log_type and
        // finish_task.
        String finish_task = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("log_type", logType);
        if (logType == 1) {
            jsonObject.addProperty("log_date", log_date);
        } else if (logType == 3) {
            jsonObject.addProperty("log_month", log_month);
        }
        jsonObject.addProperty("finish_task", finish_task);
        return jsonObject.toString();
    }

    @Override
    protected String getDeletePath() {
        return "oalog/delete.json";
    }

    EditText et_all_search;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_log;
    }

    @Override
    protected String getOrderName() {
        if (logType == 1) {
            return "log_date";
        } else if (logType == 2) {
            return "log_start_date";
        } else if (logType == 3) {
            return "log_month";
        }
        // Fallback for any type outside 1 to 3.
        return "log_date";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }


    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索完成内容");
        TextView tv_filter = (TextView) rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // Reloads the list, and getJsonParam then picks up the current search text.
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        rootView.findViewById(R.id.tv_add).setOnClickListener(v -> {
            if (logType == 1) {
                create(CreateDayLogActivity.class);
            } else if (logType == 2) {
                create(CreateWeekLogActivity.class);
            } else if (logType == 3) {
                create(CreateMonthLogActivity.class);
            }
        });
        // Display name of the signed-in user, read from stored preferences with an empty default.
        // Every row shows this name, not a value from the row data.
        user = SPUtil.get("KEY_USER_SHOW_NAME", "");

        initFilterLayout(rootView);
    }

    private void initFilterLayout(View parent) {
        TextView tvMore = (TextView) parent.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> {
            filterSearch();
        });
        // Neither getJsonParam nor onViewClicked has a date filter for type 2, so the toggle has
        // nothing to show for it.
        if (logType == 2) {//周报屏蔽掉筛选功能
            tvMore.setVisibility(View.GONE);
        }
        tvOne.setText("日期");
    }

    private boolean isLlFilterVisiblity;

    /**
     * Flips the filter row between hidden and shown. The flag starts false, so the first call
     * shows the row.
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @OnClick(R.id.tv_one)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one://日期
                // Type 2 does nothing here, matching its hidden filter toggle.
                if (logType == 1) {
                    showDate();
                } else if (logType == 3) {
                    showMonth();
                }
                break;
        }
    }

    private void showDate() {
        InputUtil.closeInput(activity);
        initTimePickerView();
        datePickerDialog.show();
    }

    private void initTimePickerView() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // year, month and dayOfMonth come straight from the dialog, whose month is
                // zero-based like Calendar.MONTH, and are passed unchanged to
                // DateUtil.ymdToString.
                log_date = DateUtil.ymdToString(year, month, dayOfMonth);
                TextViewUtil.setTextItem(tvOne, log_date);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
        // Set again on every show, replacing the previous cancel listener.
        datePickerDialog.setOnCancelListener(dialog -> {
            log_date = "";
            TextViewUtil.setTextItem(tvOne, "日期");
            autoRefresh();

        });

    }

    private void showMonth() {
        InputUtil.closeInput(activity);
        initTimePickerView2();
        timePickerMonth.show();
    }

    private void initTimePickerView2() {
        // Built once on first use and reused afterwards; it opens on the current month.
        if (timePickerMonth == null) {
            Calendar calendar = Calendar.getInstance();
            timePickerMonth = new TimePickerBuilder(activity, (date, v) -> {
                // Only year and month are kept, so a date picked in March is stored as the
                // four-digit year followed by "-03".
                log_month = DateUtil.formatDate(date, "yyyy-MM");
                TextViewUtil.setTextItem(tvOne, log_month);
                autoRefresh();
            })
                    .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                    .setDate(calendar)
                    .addOnCancelClickListener(v -> {
                        // Like the daily dialog, cancelling here clears the month and label and
                        // reloads.
                        log_month = "";
                        TextViewUtil.setTextItem(tvOne, "日期");
                        autoRefresh();
                    })
                    .build();
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        // Daily rows show log_date and monthly rows show log_month. Weekly rows join
        // log_start_date and log_end_date around 至, so start "A" and end "B" show as "A至B".
        String date = "";
        if (logType == 1) {
            date = JsonUtil.get(jsonObject, "log_date");
        } else if (logType == 2) {
            date = String.format(Locale.getDefault(), JsonUtil.get(jsonObject, "log_start_date") + "至%s", JsonUtil.get(jsonObject, "log_end_date"));
        } else if (logType == 3) {
            date = JsonUtil.get(jsonObject, "log_month");
        }
        String head = "";
        // The first character of the user name is used as the avatar text; an empty name leaves it
        // empty.
        if (user.length() > 0) {
            head = user.substring(0, 1);
        }
        TextView tv_state = (TextView) holder.getView(R.id.state);
        String dataStatus = JsonUtil.get(jsonObject, "data_status");
        // The status label and the delete button's visibility both follow data_status, through
        // base-class helpers.
        dataState(dataStatus, tv_state);

        swipeVisibility(dataStatus, holder.getView(R.id.iv_delete));
        // The content cells come from the row's finish_task and next_task fields, while the name
        // and section labels come from this fragment's fields.
        holder.set(R.id.name, user).set(R.id.head, head).set(R.id.date, date)
                .set(R.id.today, today).set(R.id.today_content, "finish_task", jsonObject)
                .set(R.id.tomorrow, tomorrow).set(R.id.tomorrow_content, "next_task", jsonObject);
    }


    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Adds the type, the row id and its data_status to the bundle from the base class, so the
        // opened screen receives them.
        bundle.putInt("type", logType);
        bundle.putString("pid", pid);
        bundle.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        if (logType == 1) {
            readyGo(CreateDayLogActivity.class, bundle);
        } else if (logType == 2) {
            readyGo(CreateWeekLogActivity.class, bundle);

        } else if (logType == 3) {
            readyGo(CreateMonthLogActivity.class, bundle);
        }
    }
}

/*
 * Loads the logs of one type sent to the user from oalog/pageListOfSendMe.json, passing log_type
 * as the JSON parameter. Each row shows the sender, period, read state and task texts. The type
 * comes from the arguments set by newInstance but is read only in getPageTitle, which also sets
 * the today and tomorrow labels. getJsonParam, onBindViewHolder and onRecyclerItemClick all depend
 * on those fields, so getPageTitle must run before them. A click opens the day, week or month log
 * screen.
 */
package com.rallanix.ui.oa.log;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

/**
 * Lists the logs of one type (1 daily, 2 weekly, 3 monthly) sent to the user. A row is a send
 * record: pid is the record, busi_id the log, read_status "0" until the log is opened.
 */
public class SendMeLogFragment extends FormRecyclerFragment {
    /**
     * Set only in getPageTitle; until then it is 0, which the binding and click branches treat as
     * monthly and getJsonParam sends as 0.
     */
    int logType;
    String today, tomorrow;

    public static SendMeLogFragment newInstance(int type) {
        SendMeLogFragment fragment = new SendMeLogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        // Any type other than 1 or 2, such as 3, falls through to the monthly labels and title.
        logType = getArguments().getInt("type");
        if (logType == 1) {
            today = "今天完成工作";
            tomorrow = "明天工作计划";
            return "日报";
        } else if (logType == 2) {
            today = "本周完成工作";
            tomorrow = "下周工作计划";
            return "周报";
        }
        today = "本月完成工作";
        tomorrow = "下月工作计划";
        return "月报";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // Logs sent to the user are not created here.
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected String getListPath() {
        return "oalog/pageListOfSendMe.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("log_type", logType);
        return jsonObject.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_log;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        String date;
        // The date text depends on the type: daily rows show log_date, monthly rows show
        // log_month.
        if (logType == 1) {
            date = JsonUtil.get(jsonObject, "log_date");
        } else if (logType == 2) {
            // Weekly rows join log_start_date and log_end_date around 至 into one range.
            date = String.format(Locale.getDefault(), "%s至%s", JsonUtil.get(jsonObject, "log_start_date"), JsonUtil.get(jsonObject, "log_end_date"));
        } else {
            date = JsonUtil.get(jsonObject, "log_month");
        }
        String user = JsonUtil.get(jsonObject, "user_name");
        readColor(JsonUtil.get(jsonObject, "read_status"), (TextView) holder.getView(R.id.state));
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        // head shows the sender's first character, or nothing when user_name is empty; today and
        // tomorrow fill the labels chosen in getPageTitle.
        holder.set(R.id.name, user).set(R.id.head, user.length() > 0 ? user.substring(0, 1) : "").set(R.id.date, date)
                .set(R.id.today, today).set(R.id.today_content, "finish_task", jsonObject)
                .set(R.id.tomorrow, tomorrow).set(R.id.tomorrow_content, "next_task", jsonObject);
    }

    /**
     * Opens the log read-only (isSend); a log still unread is marked read there.
     */
    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The row is fetched by position to get the fields that are not passed in as pid.
        JsonObject item = adapter.get(position);
        bundle.putBoolean("isSend", true);
        bundle.putString("pid", pid);
        bundle.putString("busi_id", JsonUtil.get(item, "busi_id"));
        bundle.putString("state", JsonUtil.get(item, "read_status"));
        bundle.putString("data_status", JsonUtil.get(item, "data_status"));
        // The same type branch as in binding picks the screen: 1 opens the day log, 2 the week
        // log, and anything else the month log.
        if (logType == 1) {
            readyGo(CreateDayLogActivity.class, bundle);
        } else if (logType == 2) {
            readyGo(CreateWeekLogActivity.class, bundle);
        } else {
            readyGo(CreateMonthLogActivity.class, bundle);
        }
    }
}

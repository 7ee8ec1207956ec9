/*
 * Lists the attendance days of one rule for one month, and lets a permitted user switch a day
 * between work and rest. The rule id, the month and the update permission come from the launching
 * intent. The month can be changed through a year-month picker in a one-row filter list, and each
 * pick reloads the list. Each row's toggle button posts an update, and a successful response shows
 * a toast and reloads the list. A header row is added on the first response tagged 1006, and its
 * update column is shown or hidden by the same permission as the row buttons.
 */
package com.rallanix.ui.oa.rule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

// 考勤日期
public class AttendanceDateFragment extends FormRecyclerFragment {

    /**
     * Request tag for the day-type update call, so dataSuccess can tell its response apart from
     * others.
     */
    private static final int TAG_DICT = 10023;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    /**
     * Adapter of the filter list; its item 0 is the month selector, whose title is rewritten after
     * each pick.
     */
    MultipleMoreAdapter adapterMore;
    private TimePickerView timePickerView_HM;
    String pid;
    String kaoqin_month;
    /**
     * Set by addHeader so the header is inflated and added only once, even though every 1006
     * response calls it.
     */
    boolean hasHeader;
    /**
     * Permission flag from the intent; it controls both the per-row toggle buttons and the
     * header's update column.
     */
    boolean update;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = intent.getStringExtra("pid");
        // Month in yyyy-MM form; when the extra is absent it falls back to DateUtil's current
        // year-month. getJsonParam sends it with every list query.
        kaoqin_month = intent.getExtras().getString("kaoqin_month", DateUtil.getDateNowYM());
        update = intent.getExtras().getBoolean("update",false);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }



    private void initFilterLayout(View view) {

        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        view.findViewById(R.id.ll_filter).setVisibility(View.VISIBLE);

        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // The month is read again from the hosting activity's intent, so rebuilding the filter
        // resets the selector to the launch month rather than the last picked one.
        kaoqin_month = activity.getIntent().getExtras().getString("kaoqin_month", DateUtil.getDateNowYM());
        List multipleData = new ArrayList<>();
        // The single SELECT entry shows the month as its title, and tapping it opens the picker.
        multipleData.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, kaoqin_month,
                "月份", view -> {
            showTime_YM();
        }));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        adapterMore = new MultipleMoreAdapter(multipleData);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showTime_YM() {
        InputUtil.closeInput(activity);
        initTimePickerView_HM();
        timePickerView_HM.show();
    }

    /**
     * A new picker is built each time it opens, and it always starts at the current date, not at
     * the month already selected.
     */
    private void initTimePickerView_HM() {
        Calendar selectedDate = Calendar.getInstance();
        timePickerView_HM = new TimePickerBuilder(activity,
                (date, v) -> {
                    kaoqin_month = DateUtil.formatDate(date, "yyyy-MM");
                    adapterMore.getData().get(0).title = kaoqin_month;
                    adapterMore.notifyItemChanged(0);
                    autoRefresh();
                })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_rule_date;
    }


    @Override
    protected String getJsonParam() {
        // Filter body for the list query: the rule id from the intent plus the selected month.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("kaoqin_rule_id", pid);
        jsonObject.addProperty("kaoqin_month", kaoqin_month);
        return jsonObject.toString();
    }

    @Override
    protected String getListPath() {
        return "kaoqindate/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "kaoqin_date";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        //修改
        holder.setVisibility(R.id.update, update);

        // A day_type of "0" is drawn red and its button offers "—>上班"; any other value is grey
        // with "—>休息". The button text names the state a tap will switch to, matching update().
        if (JsonUtil.get(jsonObject, "day_type").equals("0")) {
            holder.setTextColor(R.id.day_type, getResources().getColor(R.color.red));
            holder.set(R.id.update, "—>上班");
        } else {
            holder.setTextColor(R.id.day_type, getResources().getColor(R.color.color666666));
            holder.set(R.id.update, "—>休息");
        }

        //周六周日标红
        if (TextUtils.equals(JsonUtil.get(jsonObject, "what_day"), "星期六")
                || TextUtils.equals(JsonUtil.get(jsonObject, "what_day"), "星期日")) {
            holder.setTextColor(R.id.what_day, getResources().getColor(R.color.red));
        } else {
            holder.setTextColor(R.id.what_day, getResources().getColor(R.color.color666666));
        }

        // The day_type code is shown through the label map from MapConstants.
        holder.set(R.id.kaoqin_date, "kaoqin_date", jsonObject)
                .set(R.id.what_day, "what_day", jsonObject)
                .set(R.id.day_type, MapConstants.getDayType().get(JsonUtil.get(jsonObject, "day_type")));
        // The listener captures this binding's row, so a tap sends that row's pid and its current
        // day_type.
        holder.setOnClickListener(R.id.update, v -> {
            update(jsonObject);
        });
    }

    private void update(JsonObject jsonObject) {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("pid", JsonUtil.get(jsonObject,"pid"));
        // Toggle: "0" becomes "1", and any other value becomes "0".
        map.put("day_type", JsonUtil.get(jsonObject, "day_type").equals("0") ? "1" : "0");
        // The response comes back to dataSuccess under TAG_DICT.
        presenter.fetchData(TAG_DICT, "kaoqindate/update.json", map);
    }

    @Override
    public <D> void dataSuccess(int TAG, String result, HttpResponse<D> response) {
        super.dataSuccess(TAG, result, response);
        // After a successful toggle the list is reloaded so the row shows its new day type.
        if (TAG == TAG_DICT) {
            ToastUtil.show("操作成功");
            autoRefresh();
        }
        //第一次请求 添加表头
        if (TAG == 1006) {
            addHeader();
        }
    }

    private void addHeader() {
        if (hasHeader) return;
        hasHeader = true;
        // Inflated against recyclerView with attachToRoot false, so it takes the parent's layout
        // params without being attached here; addHeaderView inserts it.
        View header = getLayoutInflater().inflate(R.layout.item_header_attendance_date, recyclerView, false);
        TextView textView = header.findViewById(R.id.update);
        if (update) {//有权限超级修改 提示 否则 隐藏
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        recyclerView.addHeaderView(header);
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
    }
}

/*
 * Shows a paged list of one user's deal projects, limited to a start and end date and ordered by
 * winning_bid_time, newest first. initParams takes the two dates and the user id (the "pid" extra)
 * from the intent, and getJsonParam sends all three with every list request. init hides the base
 * search box and shows a two-cell filter row instead, with the start date at index 0 and the end
 * date at index 1. Each cell opens a DatePickerDialog: picking a date stores it, retitles the cell
 * and reloads the list. Cancelling clears that date and reloads. reload lets a host replace both
 * dates directly.
 */
package com.rallanix.ui.oa.statistics.expand;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProjectExpandDealFragment extends FormRecyclerFragment {


    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    /**
     * Holds the two filter cells. The picker callbacks address them by fixed index (0 for start, 1
     * for end), so the order built in initSearch must stay.
     */
    MultipleMoreAdapter adapterMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The base layout's search box is hidden because the date filter row takes its place.
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        llFilter.setVisibility(View.VISIBLE);
        // Called here, after the views are bound, because it writes into recyclerViewMore.
        initSearch();
    }

    @Override
    protected void initSearch() {
        List<MultipleMoreBean> beans = new ArrayList<>();
        // Each cell's title is the current date value, so the cells open showing the dates taken
        // from the intent.
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, start_date, "开始时间", view -> showStartDate()));
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, end_date, "结束时间", view -> showEndDate()));

        // Two columns put the start and end cells side by side.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(beans);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showEndDate() {
        // The soft keyboard is closed before the dialog appears.
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }

    private DatePickerDialog endDate;

    private void initTimeEndPickerView() {
        // The dialog is built once, on first open, starting at today's date, and is reused on
        // later opens.
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            endDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // The listener's month is zero-based (January is 0) and is passed to
                // DateUtil.ymdToString unchanged.
                end_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(1).title = end_date;
                adapterMore.notifyItemChanged(1);
                // Reloads the list so the new end date goes into the next request.
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Set again on every open. Cancelling the dialog clears end_date to an empty string,
        // blanks cell 1 and reloads, so the request then carries an empty end_date.
        endDate.setOnCancelListener(dialog -> {
            end_date = "";
            adapterMore.getData().get(1).title = end_date;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
    }

    private void showStartDate() {
        InputUtil.closeInput(activity);
        initTimePickerView();
        startDate.show();
    }

    /**
     * 开始时间
     */
    private DatePickerDialog startDate;

    private void initTimePickerView() {
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            startDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                start_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(0).title = start_date;
                adapterMore.notifyItemChanged(0);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling clears start_date in the same way, through cell 0.
        startDate.setOnCancelListener(dialog -> {
            start_date = "";
            adapterMore.getData().get(0).title = start_date;
            adapterMore.notifyItemChanged(0);
            autoRefresh();
        });
    }

    /**
     * The two dates come from the intent, the pickers or reload, and user_id comes from the "pid"
     * extra; getJsonParam sends all three.
     */
    String start_date, end_date, user_id;

    /**
     * Changes only the fields and reloads; the titles shown in the filter cells are not updated.
     */
    public void reload(String start_date, String end_date) {
        this.start_date = start_date;
        this.end_date = end_date;
        autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_statistics_project_expand_deal;
    }


    @Override
    protected String getListPath() {
        return "targetstatisuser/pageListProjectExpand.json";
    }

    @Override
    public String getPageTitle() {
        return "成交项目";
    }

    @Override
    protected String getJsonParam() {
        // Empty dates are sent as empty strings rather than being left out.
        JsonObject obj = new JsonObject();
        obj.addProperty("user_id", user_id);
        obj.addProperty("start_date", start_date);
        obj.addProperty("end_date", end_date);
        return obj.toString();
    }

    @Override
    protected String getOrderName() {
        return "winning_bid_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // With the "" defaults, all three fields are empty strings rather than null when an extra
        // is missing.
        start_date = intent.getExtras().getString("start_date", "");
        end_date = intent.getExtras().getString("end_date", "");
        user_id = intent.getExtras().getString("pid", "");
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject obj, int position) {
        super.onBindViewHolder(holder, obj, position);
        // project_name is bound straight from its key. Every other field is inserted as
        // JsonUtil.get returns it, after a fixed label, with no number formatting.
        holder.set(R.id.project_name, "project_name", obj)
                .set(R.id.unit_name, String.format(Locale.getDefault(), "施工单位：%s", JsonUtil.get(obj, "unit_name")))
                .set(R.id.invest_company_name, String.format(Locale.getDefault(), "业主单位：%s", JsonUtil.get(obj, "invest_company_name")))
                .set(R.id.duration, String.format(Locale.getDefault(), "累计跟进时长：%s", JsonUtil.get(obj, "duration")))
                .set(R.id.visit_count, String.format(Locale.getDefault(), "累计拜访次数：%s", JsonUtil.get(obj, "visit_count")))
                .set(R.id.use_letter, String.format(Locale.getDefault(), "意向用信金额(万元)：%s", JsonUtil.get(obj, "use_letter")))
                .set(R.id.financing_user_name, String.format(Locale.getDefault(), "融资跟进人：%s", JsonUtil.get(obj, "financing_user_name")))
                .set(R.id.real_sx_money, String.format(Locale.getDefault(), "放款金额(万元)：%s", JsonUtil.get(obj, "real_sx_money")));
    }
}

/*
 * Shows a server-fetched list of financing projects for one user, narrowed by a start and end
 * date. The user id and date range arrive as intent extras in initParams. The dates can then be
 * changed through two date pickers in a two-column filter grid built by initSearch, or set from
 * outside through reload, and each change calls autoRefresh. getJsonParam packs user_id,
 * start_date and end_date into the JSON request body, and onBindViewHolder fills each row from one
 * returned JsonObject. The picker callbacks write into adapter items 0 and 1, so they rely on
 * initSearch adding the start cell first and the end cell second.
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

public class ProjectFinanceDealFragment extends FormRecyclerFragment {
    /**
     * Holds "" when the intent extra is absent or a picker was cancelled; getJsonParam sends
     * whatever value is here.
     */
    String start_date;
    String end_date;
    String user_id;
    /**
     * Each dialog is built once on first use, then reused for every later show.
     */
    private DatePickerDialog startDate;
    private DatePickerDialog endDate;
    /**
     * Stays null until initSearch runs; every picker callback dereferences it, so the dialogs must
     * not fire before the grid exists.
     */
    MultipleMoreAdapter adapterMore;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Hides the base layout's search row and shows the filter bar, which holds
        // recyclerViewMore.
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        llFilter.setVisibility(View.VISIBLE);
        initSearch();
    }


    @Override
    protected void initSearch() {
        List<MultipleMoreBean> moreBeanList = new ArrayList<>();
        // The second argument is the cell's title, which starts as the date from the intent; the
        // picker callbacks later overwrite this same title field.
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, start_date, "开始时间", view -> showStartDate()));
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, end_date, "结束时间", view -> showEndDate()));
        // Two columns place the start and end cells side by side on one row.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(moreBeanList);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showEndDate() {
        // Hides the soft keyboard before the dialog opens, so it does not cover the picker.
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }


    private void initTimeEndPickerView() {
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            // The dialog opens on today's date, taken from Calendar at the moment it is first
            // created.
            endDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // DatePickerDialog reports the month zero-based (January is 0), and that value
                // goes to DateUtil.ymdToString unchanged.
                end_date = DateUtil.ymdToString(year, month, dayOfMonth);
                // Index 1 is the end cell because initSearch adds it second.
                adapterMore.getData().get(1).title = end_date;
                adapterMore.notifyItemChanged(1);
                autoRefresh();

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The cancel listener is set again on every show. Cancelling sets end_date to "" and
        // reloads, so the request then carries an empty end_date.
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


    private void initTimePickerView() {
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            startDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // Same flow as the end picker, but it writes start_date and adapter cell 0.
                start_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(0).title = start_date;
                adapterMore.notifyItemChanged(0);
                autoRefresh();

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling clears start_date to "", blanks cell 0 and reloads.
        startDate.setOnCancelListener(dialog1 -> {
            start_date = "";
            adapterMore.getData().get(0).title = start_date;
            adapterMore.notifyItemChanged(0);
            autoRefresh();
        });

    }


    @Override
    public String getPageTitle() {
        return "跟进项目";
    }

    /**
     * Only the fields change here, and the filter cells' titles are not touched. The new range
     * reaches the server through getJsonParam on the refresh.
     */
    public void reload(String start, String end) {
        start_date = start;
        end_date = end;
        autoRefresh();
    }

    @Override
    protected String getJsonParam() {
        // For example, pid "12" with no dates picked gives
        // {"user_id":"12","start_date":"","end_date":""}.
        JsonObject object = new JsonObject();
        object.addProperty("user_id", user_id);
        object.addProperty("start_date", start_date);
        object.addProperty("end_date", end_date);
        return object.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras() is dereferenced directly, so the intent must carry a Bundle. Missing keys
        // fall back to "".
        start_date = intent.getExtras().getString("start_date", "");
        end_date = intent.getExtras().getString("end_date", "");
        // The user id is read from the "pid" extra, not from a "user_id" key.
        user_id = intent.getExtras().getString("pid", "");
    }


    @Override
    protected String getOrderType() {
        // Paired with getOrderName, this asks for rows ordered by winning_bid_time descending.
        return "desc";
    }

    @Override
    protected String getOrderName() {
        return "winning_bid_time";
    }

    @Override
    protected String getListPath() {
        return "targetstatisuser/pageListFinanceProjectExpand.json";
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, final int position) {
        super.onBindViewHolder(holder, item, position);
        // The project_name row passes the key and item to holder.set directly. Every other row
        // formats a label prefix plus JsonUtil.get's value for that key.
        holder
                .set(R.id.project_name, "project_name", item)
                .set(R.id.unit_name, String.format(Locale.getDefault(), "施工单位：%s", JsonUtil.get(item, "unit_name")))
                .set(R.id.invest_company_name, String.format(Locale.getDefault(), "业主单位：%s", JsonUtil.get(item, "invest_company_name")))
                .set(R.id.winning_bid_time, String.format(Locale.getDefault(), "中标日期：%s", JsonUtil.get(item, "winning_bid_time")))
                .set(R.id.service_state_name, String.format(Locale.getDefault(), "企业服务进度：%s", JsonUtil.get(item, "service_state_name")))
                .set(R.id.guarantee_state_name, String.format(Locale.getDefault(), "担保公司审批进度：%s", JsonUtil.get(item, "guarantee_state_name")))
                .set(R.id.credit_granting_state_name, String.format(Locale.getDefault(), "银行授信进度：%s", JsonUtil.get(item, "credit_granting_state_name")))
                .set(R.id.use_letter, String.format(Locale.getDefault(), "意向用信金额(万元)：%s", JsonUtil.get(item, "use_letter")))
                .set(R.id.real_sx_money, String.format(Locale.getDefault(), "放款金额(万元)：%s", JsonUtil.get(item, "real_sx_money")))
                .set(R.id.visit_count, String.format(Locale.getDefault(), "累计拜访次数：%s", JsonUtil.get(item, "visit_count")))
                .set(R.id.duration, String.format(Locale.getDefault(), "累计跟进时长：%s", JsonUtil.get(item, "duration")));

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_statistics_project_finance_deal;
    }

}

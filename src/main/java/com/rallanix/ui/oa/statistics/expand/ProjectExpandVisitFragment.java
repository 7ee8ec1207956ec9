/*
 * Lists one employee's visit records from targetstatisuser/pageListVisitByUserId.json, filtered by
 * user id and an optional date range. initParams reads the user id and the first dates from the
 * intent. The range then changes either through this fragment's own date grid or through reload,
 * which ProjectExpandTabActivity calls when its menu dates change. Both paths store the dates in
 * start_date and end_date and call autoRefresh, and getJsonParam then builds the request from
 * those fields. In the date grid, row 0 is the start date and row 1 is the end date.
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
import com.rallanix.ui.oa.resource.business.CreateBusinessVisitActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class ProjectExpandVisitFragment extends FormRecyclerFragment {

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    MultipleMoreAdapter adapterMore;
    String start_date;
    String end_date;
    /**
     * Taken from the pid extra, which ProjectExpandFragment fills with the chosen employee's
     * user_id. Empty when the extra is absent.
     */
    String user_id;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The name search bar is hidden and the date panel is always shown, because this list is
        // filtered only by date.
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        llFilter.setVisibility(View.VISIBLE);
        initSearch();
    }

    @Override
    protected void initSearch() {
        // Unlike ProjectExpandFragment, this neither calls the base initSearch nor clears the
        // dates. The rows are built from the current start_date and end_date plus their labels.
        ArrayList<MultipleMoreBean> datas = new ArrayList<>();
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, start_date, "开始时间", view -> showStartDate()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, end_date, "结束时间", view -> showEndDate()));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(datas);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private DatePickerDialog endDate;

    private void showEndDate() {
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }

    private void initTimeEndPickerView() {
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            // Created once with today's date. The picked date becomes end_date and the title of
            // row 1, and then the list reloads.
            endDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                end_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(1).title = end_date;
                adapterMore.notifyItemChanged(1);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Reattached on every show. Cancelling drops the end date and reloads without it.
        endDate.setOnCancelListener(dialog -> {
            end_date = "";
            adapterMore.getData().get(1).title = end_date;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
    }

    private DatePickerDialog startDate;

    private void showStartDate() {
        InputUtil.closeInput(activity);
        initTimePickerView();
        startDate.show();
    }

    /**
     * Same as the end picker, for start_date and row 0.
     */
    private void initTimePickerView() {
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            startDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                start_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(0).title = start_date;
                adapterMore.notifyItemChanged(0);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        startDate.setOnCancelListener(dialog -> {
            start_date = "";
            adapterMore.getData().get(0).title = start_date;
            adapterMore.notifyItemChanged(0);
            autoRefresh();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_visit_summary;
    }

    @Override
    protected String getListPath() {
        return "targetstatisuser/pageListVisitByUserId.json";
    }

    @Override
    protected String getJsonParam() {
        // Sends the user id and whichever dates initParams, a picker or reload stored last.
        JsonObject jo = new JsonObject();
        jo.addProperty("user_id", user_id);
        jo.addProperty("start_date", start_date);
        jo.addProperty("end_date", end_date);
        return jo.toString();
    }

    @Override
    protected String getOrderName() {
        // Newest visits first, by visit_time.
        return "visit_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Missing extras fall back to empty strings.
        user_id = intent.getExtras().getString("pid", "");
        start_date = intent.getExtras().getString("start_date", "");
        end_date = intent.getExtras().getString("end_date", "");
    }

    @Override
    public String getPageTitle() {
        return "拜访记录";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // The delete icon of the shared item layout is hidden in this list.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        holder.set(R.id.visit_people_names, "visit_people_names", item)
                .set(R.id.visit_time, "visit_time", item)
                .set(R.id.busi_name_project, "busi_name", item);
    }

    /**
     * Entry point for ProjectExpandTabActivity: stores the new range and reloads the list.
     */
    public void reload(String start_date, String end_date) {
        this.start_date = start_date;
        this.end_date = end_date;
        autoRefresh();
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Copies company_name and pid from the host activity's launch intent, then opens
        // CreateBusinessVisitActivity with canEdit set to false.
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("pid"));
        bundle.putBoolean("canEdit", false);
        readyGo(CreateBusinessVisitActivity.class, bundle);
    }
}

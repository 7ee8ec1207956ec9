/*
 * Lists efficiency records from the achievementsStatistics pageListMy endpoint, sorted by
 * kaoqin_date with the newest first. A two-cell filter grid above the list holds a start date and
 * an end date. Picking a date writes it into the matching field and grid cell, then calls
 * autoRefresh, so getJsonParam sends the new range on the next load. Each row shows the date, the
 * score and the evaluation. The content block is hidden when the evaluation is empty, and tapping
 * a row opens the assessment detail screen.
 */
package com.rallanix.ui.oa.efficiency;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.ui.oa.statistics.efficiency.EfficiencyAssessDetailActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的效能
 */

public class MyEfficiencyFragment extends FormRecyclerFragment {
    @Override
    protected String getJsonParam() {
        // The body is built from the current field values on every call. Both keys are sent even
        // when their values are empty strings.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("kaoqin_date", kaoqin_date);
        jsonObject.addProperty("end_date", end_date);
        return jsonObject.toString();
    }

    /**
     * These start as yesterday, but initSearch, which init calls, resets both to empty strings.
     * After that they change only through the date picker.
     */
    String kaoqin_date = DateUtil.getYesterday();
    String end_date = DateUtil.getYesterday();

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Holds the two filter cells: index 0 is the start date and index 1 is the end date.
     * initTimeYear relies on this order.
     */
    MultipleMoreAdapter adapterMore;
    String dept_name;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Replaces the layout's search bar with the filter grid before initFilterLayout fills the
        // grid.
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        view.findViewById(R.id.ll_filter).setVisibility(View.VISIBLE);
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        initSearch();
    }

    /**
     * Clears both dates and builds a fresh adapter with an empty start cell and an empty end cell,
     * so any range picked earlier is dropped.
     */
    @Override
    protected void initSearch() {
        super.initSearch();
        kaoqin_date = "";
        end_date = "";
        dept_name = "";
        List list = new ArrayList<>();
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, kaoqin_date, "开始时间", v -> showYear(1)));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, end_date, "结束时间", v -> showYear(2)));

        // Two columns place the start cell and the end cell side by side.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * Closes the soft keyboard before opening the picker. A type of 1 targets the start date, and
     * any other value targets the end date.
     */
    private void showYear(int type) {
        InputUtil.closeInput(activity);
        initTimeYear(type);
    }

    private void initTimeYear(int type) {
        // A new picker is built on every tap, and setType shows only the year, month and day
        // wheels. The chosen date is formatted as yyyy-MM-dd.
        TimePickerView mTimePickerView = new TimePickerBuilder(activity, (date, v) -> {
            String s = DateUtil.formatDate(date, "yyyy-MM-dd");
            // The date is stored in the field the request reads and copied into the cell title.
            // notifyItemChanged redraws only that cell, and then autoRefresh reloads the list.
            if (type == 1) {
                kaoqin_date = s;
                adapterMore.getData().get(0).title = s;
                adapterMore.notifyItemChanged(0);
            } else {
                end_date = s;
                adapterMore.getData().get(1).title = s;
                adapterMore.notifyItemChanged(1);
            }
            autoRefresh();
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        mTimePickerView.show();
    }



    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // kaoqin_date is bound by key, while score and evaluate are shown after the fixed prefixes
        // 评分： and 评价：.
        holder
                .set(R.id.kaoqin_date, "kaoqin_date", item)
                .set(R.id.user_name, "评分：" + JsonUtil.get(item, "score"))
                .set(R.id.dept_name, "评价：" + JsonUtil.get(item, "evaluate"));
        // A row with no evaluation hides the whole content block instead of showing an empty
        // label.
        holder.setVisibility(R.id.content, !TextUtil.isNullOrEmply(JsonUtil.get(item, "evaluate")));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // Passes the whole item as JSON under the "json" key, using the position argument as the
        // adapter index.
        bundle.putString("json", new Gson().toJson(adapter.get(position)));
        readyGo(EfficiencyAssessDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_efficiency;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getListPath() {
        return "achievementsStatistics/pageListMy.json";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    /**
     * Together with the "desc" order type, this puts the latest kaoqin_date first.
     */
    @Override
    protected String getOrderName() {
        return "kaoqin_date";
    }

}

/*
 * Shows a paged list of visit records with a search box and a collapsible grid of five filters,
 * and opens a read-only visit screen for the tapped row. The overridden getters give the base list
 * fragment the request body (getJsonParam), the endpoint, the item layout and the sort order.
 * Filter state is held in three string fields plus the text typed into the filter grid. Each
 * filter change ends in autoRefresh. getJsonParam reads the grid by position, so the item order
 * built in initSearch is a contract, and init must run before any query because it creates the
 * search box and the grid adapter.
 */
package com.rallanix.ui.oa.resource.business.summary;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.ui.oa.resource.business.CreateBusinessVisitActivity;
import com.rallanix.ui.oa.resource.business.construction.CreateConstructionVisitActivity;
import com.rallanix.ui.oa.resource.business.financial.CreateFinancialVisitActivity;
import com.rallanix.ui.oa.resource.business.guarantee.CreateGuaranteeVisitActivity;
import com.rallanix.ui.oa.resource.business.project.CreateProjectVisitActivity;
import com.rallanix.ui.oa.resource.centralized.CreateSupplierVisitActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * description: 我的拜访汇总
 */
public class MyVisitSummaryFragment extends FormRecyclerFragment  {

    /**
     * Main search box; its trimmed text is sent as visit_people_names. It is assigned in init, so
     * getJsonParam cannot run before init.
     */
    private EditText et_all_search;
    /**
     * Mirrors the filter panel state. It starts false, so the first tap on the more button makes
     * the panel visible.
     */
    private boolean isLlFilterVisiblity;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Filter grid adapter, replaced on every initSearch call. Items are addressed by fixed index:
     * 0 is the other-party name edit box, 1 the institution-type selector, 2 the start date, 3 the
     * end date and 4 the second edit box.
     */
    MultipleMoreAdapter adapterMore;
    /**
     * Date bounds in the format returned by DateUtil.ymdToString. An empty string means no bound;
     * initSearch or cancelling the picker resets it to empty.
     */
    String start_date;
    String end_date;
    /**
     * Key picked in the institution-type dialog and sent as busi_table; empty means no type
     * filter.
     */
    String busi_table;
    /**
     * Each picker is built once and reused, so reopening it starts on the date picked last time
     * rather than on today.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerEndDialog;

    /**
     * Stores is_dept in the arguments. getJsonParam forwards it to the server, and init uses it to
     * decide whether the add button is shown.
     */
    public static MyVisitSummaryFragment newInstance(String is_dept) {
        MyVisitSummaryFragment fragment = new MyVisitSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_dept", is_dept);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getJsonParam() {
        // Collects every filter at request time. Grid values come from positions 0 and 4, so
        // reordering items in initSearch changes which parameter each box feeds.
        String contacts_name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("visit_people_names", contacts_name);
        jsonObject.addProperty("other_names", adapterMore.getData().get(0).value);
        jsonObject.addProperty("start_date", start_date);
        jsonObject.addProperty("end_date", end_date);
        jsonObject.addProperty("busi_table", busi_table);
        // A missing argument is sent as an empty string rather than null.
        jsonObject.addProperty("is_dept", getArguments().getString("is_dept", ""));
        jsonObject.addProperty("busi_name_company", adapterMore.getData().get(4).value);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索我方人员姓名");
        TextView tv_filter = root.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());
        // Only is_dept equal to "0" keeps the add button. Any other value, including a missing
        // argument (read as ""), hides it.
        if (!TextUtils.equals(getArguments().getString("is_dept", ""), "0"))
            root.findViewById(R.id.tv_add).setVisibility(View.GONE);
        root.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateMyVisitActivity.class));
        // Leads to initSearch, which needs et_all_search to be assigned first, as it is above.
        initFilterLayout(root);
    }

    private void initFilterLayout(View root) {
        TextView tv_more = root.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Clears all filter state and rebuilds the grid with its default labels, so a reset also
        // undoes titles changed by the dialogs.
        start_date = "";
        end_date = "";
        busi_table = "";
        et_all_search.setText("");
        List<MultipleMoreBean> datas = new ArrayList<>();
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索对方人员姓名", null));
        // Tapping this item opens showTypePop, which stores the chosen key and shows the chosen
        // value as this item's title.
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "机构类型", v -> showTypePop(MapConstants.getMechanismTypeBusiTable())));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "开始时间", v -> showDate()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "结束时间", v -> showEndDate()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索拜访对象", null));
        // Two columns with no span lookup, so the five items take three rows.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(datas);
        recyclerViewMore.setAdapter(adapterMore);
    }

    public void filterSearch() {
        // Flips visibility based on the flag rather than the view's real state. The two stay in
        // step only while nothing else changes llFilter.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void showTypePop(Map<String, String> maps) {
        MapDialogFragment fragment = MapDialogFragment.newInstance(maps);
        // The key goes into the query and the value replaces the label at index 1.
        // notifyItemChanged redraws only that cell before the list reloads.
        fragment.setOnMapClickListener((key, value) -> {
            busi_table = key;
            adapterMore.getData().get(1).title = value;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
        fragment.show(getFragmentManager());
    }

    private void showDate() {
        // Closes the soft keyboard before the dialog opens, so it does not stay over the picker.
        InputUtil.closeInput(activity);
        initTimePickerView();
        datePickerDialog.show();
    }

    private void initTimePickerView() {
        // Created only on first use, so the initial date is the day the picker was first opened.
        if (datePickerDialog == null) {
            Calendar c = Calendar.getInstance();
            // DatePicker delivers a zero-based month. The three values are passed to
            // DateUtil.ymdToString exactly as received.
            datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                start_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(2).title = start_date;
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        // Replaced on every call. Cancelling clears start_date, restores the default label and
        // reloads, so Cancel acts as a clear action.
        datePickerDialog.setOnCancelListener(dialog -> {
            start_date = "";
            adapterMore.getData().get(2).title = "开始时间";
            adapterMore.notifyItemChanged(2);
            autoRefresh();
        });
    }

    private void showEndDate() {
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        datePickerEndDialog.show();
    }

    /**
     * Same pattern as the start picker, but bound to end_date and grid index 3. Each bound is set
     * independently of the other.
     */
    private void initTimeEndPickerView() {
        if (datePickerEndDialog == null) {
            Calendar c = Calendar.getInstance();
            datePickerEndDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                end_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(3).title = end_date;
                adapterMore.notifyItemChanged(3);
                autoRefresh();
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling removes the end bound and puts back the default label.
        datePickerEndDialog.setOnCancelListener(dialog -> {
            end_date = "";
            adapterMore.getData().get(3).title = "结束时间";
            adapterMore.notifyItemChanged(3);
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
        // Endpoint for the list request; the body comes from getJsonParam.
        return "targetvisitrecord/pageListVisitStatis.json";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // busi_table is read from adapter.get(position) and decides which name field of this row's
        // jsonObject is displayed.
        String busi_name_table = JsonUtil.get(adapter.get(position), "busi_table");
        // Maps each table value to its name field; for example, t_f_finance_org shows
        // busi_name_finance. Any unlisted or missing table falls back to other_names.
        String busi_name = "t_s_target_company".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_company") :
                "t_s_target_project".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_project") :
                        "t_f_invest_company".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_invest") :
                                "t_f_guarantee_company".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_guarantee") :
                                        "t_f_finance_org".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_finance") :
                                                "t_s_target_supplier".equals(busi_name_table) ? JsonUtil.get(jsonObject, "supplier_name") : JsonUtil.get(jsonObject, "other_names");
        holder.set(R.id.visit_people_names, "visit_people_names", jsonObject)
                .set(R.id.visit_time, "visit_time", jsonObject)
                .set(R.id.busi_name_project, busi_name);
    }

    @Override
    public void onRecyclerItemClick(int position, String enumType, Bundle bundle) {
        super.onRecyclerItemClick(position, enumType, bundle);
        // Each known table opens its own screen with canEdit set to false. Any other value opens
        // CreateMyVisitActivity.
        String busi_name_table = JsonUtil.get(adapter.get(position), "busi_table");
        bundle.putBoolean("canEdit", false);
        if ("t_s_target_company".equals(busi_name_table)) {
            readyGo(CreateBusinessVisitActivity.class, bundle);
        } else if ("t_s_target_project".equals(busi_name_table)) {
            readyGo(CreateProjectVisitActivity.class, bundle);
        } else if ("t_f_invest_company".equals(busi_name_table)) {
            readyGo(CreateConstructionVisitActivity.class, bundle);
        } else if ("t_f_guarantee_company".equals(busi_name_table)) {
            readyGo(CreateGuaranteeVisitActivity.class, bundle);
        } else if ("t_f_finance_org".equals(busi_name_table)) {
            readyGo(CreateFinancialVisitActivity.class, bundle);
        } else if ("t_s_target_supplier".equals(busi_name_table)) {
            // Supplier screens also need the row's busi_id, which is passed as company_pid.
            bundle.putString("company_pid", JsonUtil.get(adapter.get(position), "busi_id"));
            readyGo(CreateSupplierVisitActivity.class, bundle);
        } else {
            readyGo(CreateMyVisitActivity.class, bundle);
        }
    }

    @Override
    protected String getOrderName() {
        return "visit_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

}

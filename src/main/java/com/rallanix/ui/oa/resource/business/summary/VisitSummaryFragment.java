/*
 * Shows a paged, filterable list of visit records loaded from the targetvisitrecord summary path,
 * newest visit_time first. Filter state is kept in two places: the date and institution-type
 * fields of this fragment, and the five cells of the extra filter grid. getJsonParam reads the
 * grid cells by fixed position to build the request. Each pick in the grid sets a field, rewrites
 * that cell's title and calls autoRefresh. Each row's own busi_table value decides both which name
 * field is shown and which detail activity opens on click.
 */
package com.rallanix.ui.oa.resource.business.summary;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class VisitSummaryFragment extends FormRecyclerFragment {
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    MultipleMoreAdapter adapterMore;
    String busi_table;//机构类型
    /**
     * Both dates hold the string made by DateUtil.ymdToString, or are empty when unset or after
     * the picker is cancelled; empty strings are still sent in the request.
     */
    String start_date;
    String end_date;
    private EditText et_all_search;
    /**
     * Created on first use and then reused, so the same dialog instance comes back on every tap of
     * its cell.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerEndDialog;
    /**
     * Starts false, so the first tap on tv_more shows ll_filter; only filterSearch changes it.
     */
    private boolean isLlFilterVisiblity;

    @Override
    protected String getOrderName() {
        return "visit_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // Must be found before initFilterLayout runs, because initSearch clears its text.
        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索我方人员姓名");
        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // The search button is what reloads the list with the typed name; typing alone does not
        // call autoRefresh here.
        tv_filter.setOnClickListener(v -> autoRefresh());

        View tv_add = rootView.findViewById(R.id.tv_add);
        // The summary list offers no way to add a record.
        tv_add.setVisibility(View.GONE);

        initFilterLayout(rootView);
    }

    private void initFilterLayout(View rootView) {
        TextView tvMore = rootView.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    @Override
    protected void initSearch() {
        // Clears every filter: the three fields become empty strings and a new adapter replaces
        // the old one, dropping any typed text and chosen titles in the grid.
        super.initSearch();
        start_date = "";
        end_date = "";
        busi_table = "";
        et_all_search.setText("");
        // Positions matter: getJsonParam reads cells 0 and 4 as text, and the type and date
        // handlers rewrite the titles of cells 1, 2 and 3, so reordering or inserting here must
        // update those indexes.
        List<MultipleMoreBean> list = new ArrayList<>();
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索对方人员姓名", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "机构类型", v -> showTypePop(MapConstants.getMechanismTypeBusiTable())));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "开始时间", v -> showDate()));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "结束时间", v -> showEndDate()));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索拜访对象", null));

        // Two columns, so the five cells fill three rows.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);
    }

    @Override
    protected String getJsonParam() {
        // Our own staff names come from the top search box; the other side's names come from grid
        // cell 0.
        String visit_people_names = et_all_search.getText().toString().trim();
        String other_names = adapterMore.getData().get(0).value;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("visit_people_names", visit_people_names);
        jsonObject.addProperty("other_names", other_names);
        jsonObject.addProperty("start_date", start_date);
        jsonObject.addProperty("end_date", end_date);
        jsonObject.addProperty("busi_table", busi_table);
        // Cell 4, the visit-target text, is always sent as busi_name_company, whatever institution
        // type is chosen.
        jsonObject.addProperty("busi_name_company", adapterMore.getData().get(4).value);
        return jsonObject.toString();
    }

    @Override
    protected String getListPath() {
        return "targetvisitrecord/pageListSummary.json";
    }

    public void filterSearch() {
        // The flag records the last state set here rather than reading the view, so both must
        // change together.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void showTypePop(Map<String, String> map) {
        MapDialogFragment referenceDialog = MapDialogFragment.newInstance(map);
        // The key goes into the request, while the display value replaces the cell title so the
        // choice is visible in the grid.
        referenceDialog.setOnMapClickListener((key, value) -> {
            busi_table = key;
            adapterMore.getData().get(1).title = value;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
        referenceDialog.show(getFragmentManager());
    }

    private void showDate() {
        // Closes the soft keyboard an edit cell may have opened before the date dialog appears.
        InputUtil.closeInput(activity);
        initTimePickerView();
        datePickerDialog.show();
    }

    private void initTimePickerView() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // First opens at today's date. The month i1 is the DatePicker's zero-based month
            // (January is 0) and is passed to DateUtil.ymdToString as is.
            datePickerDialog = new DatePickerDialog(getContext(), (datePicker, i, i1, i2) -> {
                start_date = DateUtil.ymdToString(i, i1, i2);
                adapterMore.getData().get(2).title = start_date;
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Set again on every call, replacing the earlier listener. Cancelling the dialog clears
        // start_date and restores the placeholder, so cancel also works as removing the filter.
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
     * Mirrors the start picker, but for end_date and cell 3; the two dates are never checked
     * against each other.
     */
    private void initTimeEndPickerView() {
        if (datePickerEndDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerEndDialog = new DatePickerDialog(getContext(), (datePicker, i, i1, i2) -> {
                end_date = DateUtil.ymdToString(i, i1, i2);
                adapterMore.getData().get(3).title = end_date;
                adapterMore.notifyItemChanged(3);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerEndDialog.setOnCancelListener(dialog -> {
            end_date = "";
            adapterMore.getData().get(3).title = "结束时间";
            adapterMore.notifyItemChanged(3);
            autoRefresh();
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_visit_summary;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // This local busi_table shadows the filter field and is read from the row via
        // adapter.get(position). For example, "t_f_invest_company" selects busi_name_invest, and
        // any unlisted or missing value falls back to other_names.
        String busi_table = JsonUtil.get(adapter.get(position), "busi_table");
        String name = "";
        if ("t_s_target_company".equals(busi_table)) {
            name = JsonUtil.get(jsonObject, "busi_name_company");
        } else if ("t_s_target_project".equals(busi_table)) {
            name = JsonUtil.get(jsonObject, "busi_name_project");
        } else if ("t_f_invest_company".equals(busi_table)) {
            name = JsonUtil.get(jsonObject, "busi_name_invest");
        } else if ("t_f_guarantee_company".equals(busi_table)) {
            name = JsonUtil.get(jsonObject, "busi_name_guarantee");
        } else if ("t_f_finance_org".equals(busi_table)) {
            name = JsonUtil.get(jsonObject, "busi_name_finance");
        } else if ("t_s_target_supplier".equals(busi_table)) {
            name = JsonUtil.get(jsonObject, "supplier_name");
        } else {
            name = JsonUtil.get(jsonObject, "other_names");
        }
        // The busi_name_project view shows the resolved name for every type, not only project
        // visits.
        holder.set(R.id.visit_people_names, "visit_people_names", jsonObject)
                .set(R.id.visit_time, "visit_time", jsonObject)
                .set(R.id.busi_name_project, name);
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        // Uses the same busi_table dispatch as binding, so a row opens the screen for its own
        // type; for example, t_f_guarantee_company opens CreateGuaranteeVisitActivity.
        String busi_table = JsonUtil.get(adapter.get(position), "busi_table");
        // Every target screen is opened with canEdit set to false.
        bundle.putBoolean("canEdit", false);
        if ("t_s_target_company".equals(busi_table)) {
            readyGo(CreateBusinessVisitActivity.class, bundle);
        } else if ("t_s_target_project".equals(busi_table)) {
            readyGo(CreateProjectVisitActivity.class, bundle);
        } else if ("t_f_invest_company".equals(busi_table)) {
            readyGo(CreateConstructionVisitActivity.class, bundle);
        } else if ("t_f_guarantee_company".equals(busi_table)) {
            readyGo(CreateGuaranteeVisitActivity.class, bundle);
        } else if ("t_f_finance_org".equals(busi_table)) {
            readyGo(CreateFinancialVisitActivity.class, bundle);
        } else if ("t_s_target_supplier".equals(busi_table)) {
            // Only supplier visits also pass the row's busi_id, under the key company_pid.
            bundle.putString("company_pid",JsonUtil.get(adapter.get(position),"busi_id"));
            readyGo(CreateSupplierVisitActivity.class, bundle);
        } else {
            readyGo(CreateMyVisitActivity.class, bundle);
        }
    }
}

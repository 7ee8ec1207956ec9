/*
 * Shows a summary of one user's accumulated financing follow-up figures for a date range.
 * FormFragment loads the record from getDetailUrl using the parameters built in setDetailParams.
 * getComponentConfig then turns the returned JSON into seven INPUT rows. showadd puts a two-cell
 * date filter above the form. Picking or cancelling either date updates start_date or end_date,
 * refreshes that cell and calls getDetail again, and reload does the same from outside.
 */
package com.rallanix.ui.oa.statistics.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ProjectFinanceDetailFragment extends FormFragment {

    String start_date, end_date;
    private DatePickerDialog startDate, endDate;

    MultipleMoreAdapter adapterMore;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras() must be non-null. Absent dates default to "", which setDetailParams then
        // sends as is.
        start_date = intent.getExtras().getString("start_date", "");
        end_date = intent.getExtras().getString("end_date", "");
    }

    public void reload(String start, String end) {
        start_date = start;
        end_date = end;
        // Re-requests the detail with the new range. The filter cells' titles are left as they
        // were.
        getDetail();
    }


    @Override
    protected String getDetailUrl() {
        return "targetstatisuser/getProjectFinancingByID.json";
    }

    @Override
    protected String getUpdatePath() {
        // The update, create, module and form names are all empty, so this fragment only loads a
        // record and never saves one.
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    public void setDetailParams(Map<String, Object> map) {
        super.setDetailParams(map);
        // Clearing first drops everything the base class put in, so the request carries only these
        // four keys. pid comes from the base fragment.
        map.clear();
        map.put("user_id", pid);
        map.put("start_date", start_date);
        map.put("end_date", end_date);
        map.put("statis_type", 2);
    }

    @Override
    public String getPageTitle() {
        return "价值累计";
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Inflated with no parent and inserted at index 0 of linearLayout, so the date filter sits
        // above the form rows.
        View view = getLayoutInflater().inflate(R.layout.layout_filter_more, null, false);
        view.setVisibility(View.VISIBLE);
        linearLayout.addView(view, 0);
        RecyclerView recyclerViewMore = view.findViewById(R.id.recycler_view_more);
        // adapterMore is only assigned here, so the pickers can only be opened after showadd has
        // run.
        initSearch(recyclerViewMore);
    }


    private void initSearch(RecyclerView recyclerViewMore) {
        List<MultipleMoreBean> moreBeanList = new ArrayList<>();
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, start_date, "开始时间", view -> showStartDate()));
        moreBeanList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, end_date, "结束时间", view -> showEndDate()));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(moreBeanList);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showEndDate() {
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }

    private void initTimeEndPickerView() {
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            endDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // The zero-based month from DatePickerDialog is passed to DateUtil.ymdToString
                // unchanged. Cell 1 is the end date because initSearch adds it second.
                end_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(1).title = end_date;
                adapterMore.notifyItemChanged(1);
                getDetail();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling clears end_date to "", blanks cell 1 and reloads the detail.
        endDate.setOnCancelListener(dialog -> {
            end_date = "";
            adapterMore.getData().get(1).title = end_date;
            adapterMore.notifyItemChanged(1);
            getDetail();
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
                // Cell 0 is the start date. getDetail resends the range through setDetailParams.
                start_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(0).title = start_date;
                adapterMore.notifyItemChanged(0);
                getDetail();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The listener is reassigned on each show. Cancelling empties start_date and reloads the
        // detail.
        startDate.setOnCancelListener(dialog1 -> {
            start_date = "";
            adapterMore.getData().get(0).title = start_date;
            adapterMore.notifyItemChanged(0);
            getDetail();
        });
    }


    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject form) {
        // The form depends only on the fetched JSON, not on the module or form names.
        return getSubContractComponentConfigs(form);
    }


    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject form) {
        // Each row uses one JSON key for its key, its shown text and its value, so a key that is
        // absent from form appears as whatever JsonUtil.get returns for it. The rows keep the
        // order in which they are added.
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig()
                .setTitle("累计跟进项目数")
                .setKey("follow_project_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(form, "follow_project_count"))
                .setValue(JsonUtil.get(form, "follow_project_count")));
        configs.add(new ComponentConfig()
                .setTitle("累计跟进银行数")
                .setKey("follow_finance_org_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(form, "follow_finance_org_count"))
                .setValue(JsonUtil.get(form, "follow_finance_org_count")));
        configs.add(new ComponentConfig()
                .setTitle("累计拜访银行次数")
                .setKey("visit_finance_org_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(form, "visit_finance_org_count"))
                .setValue(JsonUtil.get(form, "visit_finance_org_count")));
        configs.add(new ComponentConfig()
                .setTitle("累计跟进担保公司数")
                .setKey("follow_guarantee_company_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(form, "follow_guarantee_company_count"))
                .setValue(JsonUtil.get(form, "follow_guarantee_company_count")));
        configs.add(new ComponentConfig()
                .setTitle("累计拜访担保公司次数")
                .setKey("visit_guarantee_company_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(form, "visit_guarantee_company_count"))
                .setValue(JsonUtil.get(form, "visit_guarantee_company_count")));
        configs.add(new ComponentConfig()
                .setTitle("累计意向用款金融(万元)")
                .setKey("intention_use_sum")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(form, "intention_use_sum"))
                .setValue(JsonUtil.get(form, "intention_use_sum")));
        configs.add(new ComponentConfig()
                .setTitle("累计完成放款金额(万元)")
                .setKey("loan_use_sum")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(form, "loan_use_sum"))
                .setValue(JsonUtil.get(form, "loan_use_sum")));
        return configs;
    }

}

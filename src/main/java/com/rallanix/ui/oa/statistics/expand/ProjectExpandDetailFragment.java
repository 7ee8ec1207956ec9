/*
 * Shows four running totals for one user (pid) over a date range as a form. setDetailParams builds
 * the getProjectExpandByID.json request with user_id, the two dates and statis_type 1, and
 * getComponentConfig turns the response into four rows in a fixed order. The dates are first
 * copied from the hosting ProjectExpandTabActivity in initParams. showadd puts a start/end filter
 * row above the form, and picking or cancelling a date there stores it, retitles the cell and
 * calls getDetail again. The module name, form name and create and update paths are all empty
 * strings.
 */
package com.rallanix.ui.oa.statistics.expand;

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

public class ProjectExpandDetailFragment extends FormFragment {
    String start_date, end_date;
    MultipleMoreAdapter adapterMore;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Copies the host activity's dates before the first detail request, so that request uses
        // the range the tabs were opened with.
        getDate();
    }

    /**
     * Same role as the deal list's reload, but it refetches the detail. The filter cell titles are
     * not updated.
     */
    public void reload(String start_date, String end_date) {
        this.start_date = start_date;
        this.end_date = end_date;
        getDetail();
    }

    private void getDate() {
        // This cast throws ClassCastException unless the fragment is hosted by
        // ProjectExpandTabActivity.
        ProjectExpandTabActivity activity = (ProjectExpandTabActivity) getActivity();
        start_date = activity.start_date;
        end_date = activity.end_date;
    }

    @Override
    public String getPageTitle() {
        return "价值累计";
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
    protected String getDetailUrl() {
        return "targetstatisuser/getProjectExpandByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    public void setDetailParams(Map<String, Object> params) {
        super.setDetailParams(params);
        // Whatever the base method put in is cleared, so the request carries exactly these four
        // parameters.
        params.clear();
        params.put("user_id", pid);
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        // statis_type 1 matches the value ProjectExpandActivity sends when saving staff.
        params.put("statis_type", 1);
    }

    @Override
    protected void showadd() {
        super.showadd();
        // The filter row is inflated without a parent and added at index 0 of linearLayout, so it
        // sits above the form rows.
        final View searchView = getLayoutInflater().inflate(R.layout.layout_filter_more, null, false);
        searchView.setVisibility(View.VISIBLE);
        linearLayout.addView(searchView, 0);
        // Each call creates a new adapterMore; the picker callbacks update whichever adapter was
        // created last.
        initSearch((RecyclerView) searchView.findViewById(R.id.recycler_view_more));
    }

    private void initSearch(RecyclerView recyclerView) {
        List<MultipleMoreBean> beans = new ArrayList<>();
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, start_date, "开始时间", view -> showStartDate()));
        beans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, end_date, "结束时间", view -> showEndDate()));

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(beans);
        recyclerView.setAdapter(adapterMore);
    }

    private void showEndDate() {
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }

    private DatePickerDialog endDate;

    private void initTimeEndPickerView() {
        // Built on first open, starting at today's date, then reused.
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            endDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                end_date = DateUtil.ymdToString(year, month, dayOfMonth);
                // Cell 1 is the end date, following the order built in initSearch.
                adapterMore.getData().get(1).title = end_date;
                adapterMore.notifyItemChanged(1);
                getDetail();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling sends an empty end_date in the refetch rather than keeping the previous one.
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
                getDetail();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Cancelling clears start_date, blanks cell 0 and refetches.
        startDate.setOnCancelListener(dialog -> {
            start_date = "";
            adapterMore.getData().get(0).title = start_date;
            adapterMore.notifyItemChanged(0);
            getDetail();
        });
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getSubContractComponentConfigs(data);
    }

    /**
     * Each row's key is the name of the response field it shows, and its display text and value
     * are both that field's string from JsonUtil.get. Changing a key therefore also changes which
     * response field is read.
     */
    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject data) {
        List<ComponentConfig> configList = new ArrayList<>();
        configList.add(new ComponentConfig().setTitle("累计意向项目数").setKey("intention_project_count")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "intention_project_count"))
                .setValue(JsonUtil.get(data, "intention_project_count")));
        configList.add(new ComponentConfig().setTitle("累计拜访项目或企业数").setKey("company_count")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "company_count"))
                .setValue(JsonUtil.get(data, "company_count")));
        configList.add(new ComponentConfig().setTitle("累计意向用款金融(万元)").setKey("intention_use_sum")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "intention_use_sum"))
                .setValue(JsonUtil.get(data, "intention_use_sum")));
        configList.add(new ComponentConfig().setTitle("累计完成放款金额(万元)").setKey("loan_use_sum")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "loan_use_sum"))
                .setValue(JsonUtil.get(data, "loan_use_sum")));
        return configList;
    }

}

/*
 * Shows a per-employee statistics list from targetstatisuser/pageListStatis.json. The list has a
 * name search box and a filter grid that can be shown or hidden; the grid holds a department text
 * row and start and end date rows. Picking a date, cancelling a picker or tapping the search
 * button calls autoRefresh, and getJsonParam then rebuilds the request from the search text, the
 * department row's value and the two date fields. The filter rows sit at fixed positions (0
 * department, 1 start, 2 end), and the picker callbacks and onActivityResult address them by
 * index. Tapping a list row opens ProjectExpandTabActivity with that employee's user_id and the
 * current date range.
 */
package com.rallanix.ui.oa.statistics.expand;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Department;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.SendUserBean;
import com.rallanix.module.oa.contacts.OrganizeStructureSelectSingleDepartmentActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ProjectExpandFragment extends FormRecyclerFragment {

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    private EditText et_all_search;
    MultipleMoreAdapter adapterMore;
    /**
     * Empty string when no date is chosen. The date pickers set it, and it goes both into the
     * request and to ProjectExpandTabActivity.
     */
    String start_date;
    String end_date;

    /**
     * Reads the comma-separated user_ids of the first list row and wraps each non-empty id in a
     * SendUserBean. For example "u1,,u2" splits into u1, an empty piece and u2, which gives two
     * beans. Returns an empty list when the adapter is null or the first row is JSON null.
     */
    public ArrayList<SendUserBean> getUserIds() {
        ArrayList<SendUserBean> ids = new ArrayList<>();
        if (adapter != null && !adapter.get(0).isJsonNull()) {
            String projectNameId = JsonUtil.get(adapter.get(0), "user_ids");
            String[] projectNameIds = projectNameId.split(",");
            for (int i = 0; i < projectNameIds.length; i++) {
                if (!TextUtil.isNullOrEmply(projectNameIds[i])) {
                    SendUserBean sendUserBean = new SendUserBean();
                    sendUserBean.user_id = projectNameIds[i];
                    ids.add(sendUserBean);
                }
            }
        }
        return ids;
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected String getJsonParam() {
        String user_name = et_all_search.getText().toString().trim();
        // Row 0 is the editable department row, so its typed value becomes dept_name. statis_type
        // is always 1 here, and the dates stay empty strings until a picker sets them.
        JsonObject jo = new JsonObject();
        //部门名称
        jo.addProperty("dept_name", adapterMore.getData().get(0).value);
        jo.addProperty("user_name", user_name);
        jo.addProperty("statis_type", 1);
        jo.addProperty("start_date", start_date);
        jo.addProperty("end_date", end_date);
        return jo.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Reuses the shared header: the filter text view becomes a search button that reloads the
        // list, and the add button is hidden.
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索姓名");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener((v) -> {
            autoRefresh();
        });
        View tv_add = view.findViewById(R.id.tv_add);
        tv_add.setVisibility(View.GONE);
        initFilterLayout(view);
    }

    /**
     * Wires the more button to show or hide the filter panel, then builds the filter rows for the
     * first time.
     */
    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    @Override
    protected void initSearch() {
        // Clears both dates and the name box and recreates the rows, so the next request carries
        // no name or dates.
        super.initSearch();
        start_date = "";
        end_date = "";
        et_all_search.setText("");
        ArrayList<MultipleMoreBean> datas = new ArrayList<>();
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索部门", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "开始时间", view -> showStartDate()));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "结束时间", view -> showEndDate()));
        // Two columns. The row order set above (department, start, end) is what the index-based
        // updates elsewhere depend on.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(datas);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * 部门
     */
    private void showTypePop() {
        // Opens the single-department picker with request code 1001, which is the code
        // onActivityResult matches.
        Intent intent1 = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent1.putExtra("data", 2);
        startActivityForResult(intent1, 1001);
    }

    private DatePickerDialog endDate;

    private void showEndDate() {
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }

    /**
     * The dialog is built once, starting on today's date, and reused on later shows.
     */
    private void initTimeEndPickerView() {
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            // The dialog reports a zero-based month, which is passed to DateUtil.ymdToString
            // unchanged. The result becomes end_date, is shown as the title of row 2, and triggers
            // a reload.
            endDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                end_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(2).title = end_date;
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Reattached on every show. Cancelling clears the end date and its row title and reloads,
        // so a dismissed picker drops the filter instead of keeping the old date.
        endDate.setOnCancelListener(dialog -> {
            end_date = "";
            adapterMore.getData().get(2).title = end_date;
            adapterMore.notifyItemChanged(2);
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
     * Same pattern as the end picker, but it writes start_date and row 1.
     */
    private void initTimePickerView() {
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            startDate = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                start_date = DateUtil.ymdToString(year, month, dayOfMonth);
                adapterMore.getData().get(1).title = start_date;
                adapterMore.notifyItemChanged(1);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        startDate.setOnCancelListener(dialog -> {
            start_date = "";
            adapterMore.getData().get(1).title = start_date;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned data extra must be a Department; its org name becomes the title of row 0.
        if (requestCode == 1001 && null != data) {//返回单选部门
            Parcelable workNoticeUser = data.getParcelableExtra("data");
            if (workNoticeUser instanceof Department) {
                Department department = (Department) workNoticeUser;
                adapterMore.getData().get(0).title = department.getOrg_name();
                adapterMore.notifyItemChanged(0);
            }
        }
    }

    /**
     * False at start, so the first filterSearch call makes the panel visible and the next call
     * hides it.
     */
    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_statistics_project_expand;
    }

    @Override
    protected String getListPath() {
        return "targetstatisuser/pageListStatis.json";
    }

    /**
     * Sort key and direction passed to the base list: employees by user_name, descending.
     */
    @Override
    protected String getOrderName() {
        return "user_name";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // Each statistic is shown as a label followed by the row's raw value, formatted with the
        // default locale.
        holder.set(R.id.user_name, "user_name", item)
                .set(R.id.dept_names, "dept_names", item)
                .set(R.id.company_count, String.format(Locale.getDefault(), "累计拜访项目或企业数：%s", JsonUtil.get(item, "company_count")))
                .set(R.id.duration, String.format(Locale.getDefault(), "工作天数：%s", JsonUtil.get(item, "duration")))
                .set(R.id.intention_project_count, String.format(Locale.getDefault(), "累计意向项目数：%s", JsonUtil.get(item, "intention_project_count")))
                .set(R.id.daily_count, String.format(Locale.getDefault(), "日报数量：%s", JsonUtil.get(item, "daily_count")))
                .set(R.id.intention_use_sum, String.format(Locale.getDefault(), "累计意向用款金融(万元)：%s", JsonUtil.get(item, "intention_use_sum")))
                .set(R.id.weekly_count, String.format(Locale.getDefault(), "周报数量：%s", JsonUtil.get(item, "weekly_count")))
                .set(R.id.loan_use_sum, String.format(Locale.getDefault(), "累计完成放款金额(万元)：%s", JsonUtil.get(item, "loan_use_sum")))
                .set(R.id.apply_money_sum, String.format(Locale.getDefault(), "报销费用(元)：%s", JsonUtil.get(item, "apply_money_sum")));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The clicked row's user_id is sent as pid, together with the current dates (empty strings
        // when unset). ProjectExpandTabActivity reads the dates in initParams, and
        // ProjectExpandVisitFragment's initParams reads the same keys.
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "user_id"));
        bundle.putString("start_date", start_date);
        bundle.putString("end_date", end_date);
        readyGo(ProjectExpandTabActivity.class, bundle);
    }
}

/*
 * Shows a paged list of per-employee project financing statistics, loaded from a fixed list path
 * with a JSON filter built from a name search box, a department text cell and optional start and
 * end dates. initSearch resets the date fields and the name box and rebuilds the three-cell filter
 * grid. The date dialogs write start_date or end_date, copy it into the matching grid cell's title
 * and call autoRefresh. getJsonParam reads those same fields back. Tapping a row opens
 * ProjectFinanceTabActivity with that row's user id and the chosen dates, and the "more" button
 * shows or hides the filter panel.
 */
package com.rallanix.ui.oa.statistics.finance;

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
import java.util.List;
import java.util.Locale;

public class ProjectFinanceFragment extends FormRecyclerFragment {

    /**
     * Holds the filter grid. It is assigned by ProjectFinanceFragment_ViewBinding, so it is null
     * until binding runs.
     */
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    /**
     * Name search box: read by every getJsonParam call and cleared by initSearch, so it must be
     * found in init before initSearch runs.
     */
    private EditText et_all_search;
    private DatePickerDialog startDate;
    private DatePickerDialog endDate;
    /**
     * An empty string means no date bound. It is set by a date pick and cleared by initSearch or
     * by cancelling the dialog.
     */
    String start_date;
    String end_date;
    /**
     * Cells are addressed by fixed index throughout: 0 is the department edit cell, 1 the start
     * date and 2 the end date.
     */
    MultipleMoreAdapter adapterMore;

    /**
     * Reads the comma-separated "user_ids" of the first loaded row, not of every row, and skips
     * empty pieces; for example "a,,b" gives two beans, "a" and "b". Returns an empty list when
     * the adapter is null or empty, or when the first row is JSON null.
     */
    public ArrayList<SendUserBean> getUserIds() {
        ArrayList<SendUserBean> data = new ArrayList<>();
        if (null != adapter && adapter.getItemCount() > 0 && !(adapter.get(0).isJsonNull())) {
            String[] ids = JsonUtil.get(adapter.get(0), "user_ids").split(",");
            for (int i = 0; i < ids.length; i++) {
                if (!TextUtil.isNullOrEmply(ids[i])) {
                    SendUserBean bean = new SendUserBean();
                    bean.user_id = ids[i];
                    data.add(bean);
                }
            }
        }
        return data;
    }

    @Override
    protected String getListPath() {
        return "targetstatisuser/pageListProjectFinancingStatis.json";
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
    }

    /**
     * Needs init to have run, because et_all_search and adapterMore are dereferenced here. The
     * department is taken from cell 0's value (the typed text), not its title. The name is
     * trimmed, so " abc " is sent as "abc". statis_type is always 2, and empty dates are sent as
     * "".
     */
    protected @NonNull
    String getJsonParam() {
        String name = et_all_search.getText().toString().trim();

        JsonObject json = new JsonObject();
        json.addProperty("dept_name", adapterMore.getData().get(0).value);
        json.addProperty("user_name",name);
        json.addProperty("statis_type", 2);
        json.addProperty("start_date", start_date);
        json.addProperty("end_date", end_date);
        return json.toString();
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
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索姓名");

        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> autoRefresh());

        //隐藏添加按钮
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);

        initFilterLayout(view);
    }

    /**
     * Filter panel whose visibility filterSearch toggles.
     */
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());


        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        start_date = "";
        end_date = "";

        et_all_search.setText("");

        List<MultipleMoreBean> moreBeans = new ArrayList<>();

        moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索部门", null));

        moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "开始时间", v -> showStartDate()));

        moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "结束时间", v -> showEndDate()));

        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(moreBeans);
        recyclerViewMore.setAdapter(adapterMore);
    }



    /**
     * Opens the single-department picker; request code 1001 is the one onActivityResult matches.
     */
    private void showTypePop() {
        //选择部门
        Intent intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
        intent.putExtra("data", 2);
        startActivityForResult(intent, 1001);
    }

    /**
     * Hides the keyboard before the dialog opens; the dialog is created on the first call only.
     */
    private void showEndDate() {
        InputUtil.closeInput(activity);
        initTimeEndPickerView();
        endDate.show();
    }


    /**
     * The dialog is created once, starting at today's date, so later openings keep the last picked
     * date. The cancel listener is set again on each call. A pick sets end_date and cell 2's
     * title, then refreshes the list. Cancel clears both to "" and refreshes, which drops the
     * upper bound.
     */
    private void initTimeEndPickerView() {
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            endDate = new DatePickerDialog(this.getContext(), (view, year, monthOfYear, dayOfMonth) -> {
                end_date = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
                adapterMore.getData().get(2).title = end_date;
                adapterMore.notifyItemChanged(2);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get
                    (Calendar.DAY_OF_MONTH));
        }
        endDate.setOnCancelListener(dialog -> {
            end_date = "";
            adapterMore.getData().get(2).title = end_date;
            adapterMore.notifyItemChanged(2);
            autoRefresh();
        });
    }

    private void showStartDate() {
        InputUtil.closeInput(activity);
        initTimePickerView();
        startDate.show();
    }

    /**
     * Same flow as initTimeEndPickerView, but for start_date and grid cell 1.
     */
    private void initTimePickerView() {
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            startDate = new DatePickerDialog(this.getContext(), (view, year, monthOfYear, dayOfMonth) -> {
                start_date = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
                adapterMore.getData().get(1).title = start_date;
                adapterMore.notifyItemChanged(1);
                autoRefresh();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get
                    (Calendar.DAY_OF_MONTH));
        }
        startDate.setOnCancelListener(dialog -> {
            start_date = "";
            adapterMore.getData().get(1).title = start_date;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
    }

    /**
     * Rows are sorted by user_name, descending.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && data != null) {//已选择部门
            Parcelable data1 = data.getParcelableExtra("data");
            if (data1 instanceof Department) {
                Department departmentData = (Department) data1;
                adapterMore.getData().get(0).title = departmentData.getOrg_name();
                adapterMore.notifyItemChanged(0);
            }
        }
    }

    /**
     * Starts false, so the first tap of the "more" button shows the panel and the next tap hides
     * it.
     */
    private boolean isLlFilterVisiblity;
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;

    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json, int position) {
        super.onBindViewHolder(holder, json, position);

        holder.set(R.id.user_name, "user_name", json)//姓名
                .set(R.id.dept_names, "dept_names", json)//部门
                .set(R.id.company_count, String.format(Locale.getDefault(),"拜访银行或担保公司数：%s", JsonUtil.get(json, "company_count")))//拜访银行或担保公司数
                .set(R.id.duration,String.format(Locale.getDefault(),"工作天数：%s", JsonUtil.get(json, "duration")))//工作天数
                .set(R.id.intention_project_count, String.format(Locale.getDefault(),"累计跟进项目数：%s", JsonUtil.get(json, "follow_project_count")))//累计跟进项目数
                .set(R.id.daily_count, String.format(Locale.getDefault(),"日报数量：%s", JsonUtil.get(json, "daily_count")))//日报数量
                .set(R.id.intention_use_sum, String.format(Locale.getDefault(),"累计意向用款金融(万元)：%s", JsonUtil.get(json, "intention_use_sum")))//"累计意向用款金融"
                .set(R.id.weekly_count,String.format(Locale.getDefault(),"周报数量：%s", JsonUtil.get(json, "weekly_count")))//周报数量
                .set(R.id.loan_use_sum, String.format(Locale.getDefault(),"累计完成放款金额(万元)：%s", JsonUtil.get(json, "loan_use_sum")))//累计完成放款金额
                .set(R.id.apply_money_sum, String.format(Locale.getDefault(),"报销费用(元)：%s", JsonUtil.get(json, "apply_money_sum")))//报销费用
        ;
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle arguments) {
        super.onRecyclerItemClick(position, pid, arguments);
        //传递详情参数 用户id
        arguments.putString("pid", JsonUtil.get(adapter.get(position), "user_id"));
        arguments.putString("start_date", "".equals(start_date) ? null : start_date);
        arguments.putString("end_date", "".equals(end_date) ? null : end_date);

        readyGo(ProjectFinanceTabActivity.class, arguments);
    }
}

/*
 * Hosts three tabs for one employee (detail, progress and visit fragments) that share the
 * start_date and end_date fields. initParams reads the dates from the launching intent. Each menu
 * date pick, cancel or reset writes these fields, then calls reload, which pushes both into all
 * three fragments. The start and end menu items are cached in onPrepareOptionsMenu so that reset
 * can relabel them.
 */
package com.rallanix.ui.oa.statistics.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.statistics.expand.ProjectExpandVisitFragment;
import com.rallanix.ui.oa.statistics.expand.ProjectFinanceDealFragment;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class ProjectFinanceTabActivity extends TabViewPagerActivity {

    /**
     * Assigned in initFragments; reload dereferences all three, so it needs that method to have
     * run.
     */
    ProjectFinanceDetailFragment projectExpandDetailFragment;//详情
    ProjectFinanceDealFragment projectExpandDealFragment;//进展对接
    ProjectExpandVisitFragment projectExpandVisitFragment;//拜访客户


    public String start_date;
    public String end_date;
    MenuItem startItem;
    MenuItem endItem;

    //添加fragments
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        projectExpandDetailFragment = new ProjectFinanceDetailFragment();
        fragments.add(projectExpandDetailFragment);
        projectExpandDealFragment = new ProjectFinanceDealFragment();
        fragments.add(projectExpandDealFragment);
        projectExpandVisitFragment = new ProjectExpandVisitFragment();
        fragments.add(projectExpandVisitFragment);
        return fragments;
    }

    //初始化参数
    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras() must not be null. When a key is missing or maps to null, the label text
        // itself becomes the date value; for example, a missing start date gives start_date the
        // value "开始时间".
        start_date = intent.getExtras().getString("start_date", "开始时间");//开始日期
        end_date = intent.getExtras().getString("end_date","结束时间");//结束日期
    }

    /**
     * Passes the same date pair to every tab, in tab order, so all three stay in step.
     */
    private void reload(){
        projectExpandDetailFragment.reload(start_date,end_date);
        projectExpandDealFragment.reload(start_date,end_date);
        projectExpandVisitFragment.reload(start_date,end_date);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The reset branch uses these cached items, so the menu must be prepared before reset is
        // chosen.
        startItem = menu.findItem(R.id.start);
        endItem = menu.findItem(R.id.end);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.start://开始时间
                showStartDate(item);
                break;
            case R.id.end://结束时间
                showEndDate(item);
                break;
            case R.id.reset://重置
                // Reset clears both dates to "", restores both labels and reloads once.
                start_date = "";
                startItem.setTitle("开始时间");
                end_date = "";
                endItem.setTitle("结束时间");
                reload();
                break;
            default:
                break;
        }
        // The super result is returned whether or not the item was handled here.
        return super.onOptionsItemSelected(item);
    }


    private DatePickerDialog startDate;
    private DatePickerDialog endDate;
    private void showEndDate(MenuItem item) {
        InputUtil.closeInput(activity);
        initTimeEndPickerView(item);
        endDate.show();
    }


    /**
     * The dialog is created once, starting at today. Its pick listener keeps the item from the
     * first call, while the cancel listener is set again with the current item. A pick shows the
     * date as the item title. Cancel restores the "结束时间" label instead of showing an empty title,
     * then reloads.
     */
    private void initTimeEndPickerView(MenuItem item) {
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            endDate = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
                end_date = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
                item.setTitle(end_date);
                reload();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get
                    (Calendar.DAY_OF_MONTH));
        }
        endDate.setOnCancelListener(dialog -> {
            end_date = "";
            item.setTitle("结束时间");
            reload();
        });
    }

    private void showStartDate(MenuItem item) {
        InputUtil.closeInput(activity);
        initTimePickerView(item);
        startDate.show();
    }

    /**
     * Same flow as initTimeEndPickerView, but for start_date and the "开始时间" label.
     */
    private void initTimePickerView(MenuItem item) {
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            startDate = new DatePickerDialog(activity, (view, year, monthOfYear, dayOfMonth) -> {
                start_date = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
                item.setTitle(start_date);
                reload();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get
                    (Calendar.DAY_OF_MONTH));
        }
        startDate.setOnCancelListener(dialog -> {
            start_date = "";
            item.setTitle("开始时间");
            reload();
        });
    }

    @Override
    protected String getToolbarTitle() {
        return "员工业务信息";
    }


}

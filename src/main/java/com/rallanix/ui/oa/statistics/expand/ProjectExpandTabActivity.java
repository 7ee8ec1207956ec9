/*
 * Hosts three tabs for one employee (detail, deal and visit records) and keeps the date range they
 * share. The range arrives through the launch intent and is shown on the start and end menu items.
 * Every pick, cancel or reset pushes the range to all three fragments through reload. The menu
 * items are cached in onPrepareOptionsMenu so the reset action can relabel both.
 */
package com.rallanix.ui.oa.statistics.expand;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class ProjectExpandTabActivity extends TabViewPagerActivity {

    /**
     * Kept as fields so reload can reach each tab after initFragments creates them.
     */
    ProjectExpandDetailFragment projectExpandDetailFragment;
    ProjectExpandDealFragment projectExpandDealFragment;
    ProjectExpandVisitFragment projectExpandVisitFragment;

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // List order is the tab order: detail, deal, visit.
        ArrayList<BaseFragment> list = new ArrayList<>();
        projectExpandDetailFragment = new ProjectExpandDetailFragment();
        projectExpandDealFragment = new ProjectExpandDealFragment();
        projectExpandVisitFragment = new ProjectExpandVisitFragment();
        list.add(projectExpandDetailFragment);
        list.add(projectExpandDealFragment);
        list.add(projectExpandVisitFragment);
        return list;
    }

    @Override
    protected String getToolbarTitle() {
        return "员工业务信息";
    }

    public String start_date;
    public String end_date;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The label text is used only when an extra is absent or null. ProjectExpandFragment
        // always puts both keys, with empty strings for unset dates.
        start_date = intent.getExtras().getString("start_date", "开始时间");
        end_date = intent.getExtras().getString("end_date", "结束时间");
    }

    /**
     * Depends on initFragments having run, because it calls each fragment directly.
     */
    private void reload() {
        projectExpandDetailFragment.reload(start_date, end_date);
        projectExpandDealFragment.reload(start_date, end_date);
        projectExpandVisitFragment.reload(start_date, end_date);
    }

    MenuItem startItem, endItem;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cached for the reset case, which relabels both items even though a different item
        // triggered it.
        startItem = menu.findItem(R.id.start);
        endItem = menu.findItem(R.id.end);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.start:
                showStartDate(item);
                break;
            case R.id.end:
                showEndDate(item);
                break;
            // Clears both dates, restores both labels and reloads every tab.
            case R.id.reset:
                start_date = "";
                startItem.setTitle("开始时间");
                end_date = "";
                endItem.setTitle("结束时间");
                reload();
                break;
        }
        // Every branch still passes the item to the base class.
        return super.onOptionsItemSelected(item);
    }

    private DatePickerDialog endDate;

    private void showEndDate(MenuItem item) {
        InputUtil.closeInput(activity);
        initTimeEndPickerView(item);
        endDate.show();
    }

    private void initTimeEndPickerView(MenuItem item) {
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            // Built once. Its callback keeps the menu item from the first call, sets end_date to
            // the picked date, shows it as that item's title and reloads all tabs.
            endDate = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                end_date = DateUtil.ymdToString(year, month, dayOfMonth);
                item.setTitle(end_date);
                reload();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Reattached on every show. Cancelling clears the end date, restores the label and
        // reloads.
        endDate.setOnCancelListener(dialog -> {
            end_date = "";
            item.setTitle("结束时间");
            reload();
        });
    }

    private DatePickerDialog startDate;

    private void showStartDate(MenuItem item) {
        InputUtil.closeInput(activity);
        initTimePickerView(item);
        startDate.show();
    }

    /**
     * Mirrors the end picker, for start_date and the start item.
     */
    private void initTimePickerView(MenuItem item) {
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            startDate = new DatePickerDialog(this.activity, (view, year, month, dayOfMonth) -> {
                start_date = DateUtil.ymdToString(year, month, dayOfMonth);
                item.setTitle(start_date);
                reload();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        startDate.setOnCancelListener(dialog -> {
            start_date = "";
            item.setTitle("开始时间");
            reload();
        });
    }
}

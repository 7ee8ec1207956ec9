/*
 * Shows one user's attendance records for one day and adds a menu action that opens a map of that
 * day's field check-ins. The title joins the user_name and kaoqin_date extras with a fixed suffix.
 * The menu action takes the incoming extras, adds the fragment's collected field records as JSON
 * under "data", and starts AttendanceMapActivity.
 */
package com.rallanix.ui.oa.statistics.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;

public class AttendanceInfoDetailActivity extends BaseRecyclerActivity<AttendanceInfoDetailFragment> {

    String user_name;
    String kaoqin_date;

    /**
     * Cached so that getFragment returns the same instance on every call, which lets the menu
     * handler read that instance's kaoqin_coords.
     */
    AttendanceInfoDetailFragment fragment;

    @Override
    protected String getToolbarTitle() {
        return user_name+kaoqin_date+"的考勤记录";
    }

    @Override
    protected AttendanceInfoDetailFragment getFragment() {
        if (fragment == null)
            fragment =  new AttendanceInfoDetailFragment();
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Missing extras become empty strings, so the toolbar then shows only the fixed suffix.
        user_name = getIntent().getExtras().getString("user_name", "");
        kaoqin_date = getIntent().getExtras().getString("kaoqin_date", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem saveItem = menu.findItem(R.id.save);
        // The shared save menu is reused with a new title, so the map action is still recognized
        // by R.id.save in onOptionsItemSelected.
        saveItem.setTitle("外勤地图");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // 外勤坐标随原参数一起传给地图页
            Bundle bundle = getIntent().getExtras();
            bundle.putString("data", new Gson().toJson(fragment.kaoqin_coords));
            readyGo(AttendanceMapActivity.class, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

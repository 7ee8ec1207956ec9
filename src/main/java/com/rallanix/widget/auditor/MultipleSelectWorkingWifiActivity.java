package com.rallanix.widget.auditor;

import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts the office Wi-Fi picker. The toolbar "确定" action returns the checked rows through the fragment's ok().
 */
public class MultipleSelectWorkingWifiActivity extends BaseRecyclerActivity<MultipleSelectWorkingWifiFragment> {
    MultipleSelectWorkingWifiFragment fragment;

    @Override
    protected MultipleSelectWorkingWifiFragment getFragment() {
        // Cached so the menu handler calls ok() on the fragment that is shown.
        if (fragment == null) {
            fragment = new MultipleSelectWorkingWifiFragment();
        }
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("确定");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            fragment.ok();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getToolbarTitle() {
        return "选择办公WIFI";
    }
}

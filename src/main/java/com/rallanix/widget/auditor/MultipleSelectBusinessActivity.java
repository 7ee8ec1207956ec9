/*
 * Hosts MultipleSelectBusinessFragment under a contact-selection title. The caller's "showAdd"
 * extra decides whether the toolbar offers an add action, which asks the same fragment to create
 * an entry.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;

public class MultipleSelectBusinessActivity extends BaseRecyclerActivity<MultipleSelectBusinessFragment> {
    MultipleSelectBusinessFragment fragment;
    boolean showAdd;

    @Override
    protected MultipleSelectBusinessFragment getFragment() {
        // The fragment is cached so the menu handler below calls create() on the displayed
        // instance.
        if (fragment == null) {
            fragment = new MultipleSelectBusinessFragment();
        }
        return fragment;
    }

    @Override
    protected void initParams(Intent activityIntent) {
        super.initParams(activityIntent);
        if (activityIntent != null) {
            if (activityIntent.getExtras() != null) {
                // Defaults to false when the extra is absent.
                showAdd = activityIntent.getExtras().getBoolean("showAdd", false);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("新增");
        // Returning false keeps the options menu from being displayed, so the add item appears
        // only when showAdd is true.
        return showAdd;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            if (fragment != null) {
                fragment.create();
            }
            // The click is consumed even when no fragment exists yet.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getToolbarTitle() {
        return "选择联系人";
    }
}

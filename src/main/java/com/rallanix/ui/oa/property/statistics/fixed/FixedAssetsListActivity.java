/*
 * Screen that hosts FixedAssetsListFragment for one asset type. The type id comes in as the "pid"
 * intent extra and is handed to the fragment.
 */
package com.rallanix.ui.oa.property.statistics.fixed;

import android.content.Intent;
import android.view.Menu;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;

public class FixedAssetsListActivity extends BaseRecyclerActivity<FixedAssetsListFragment> {

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getFragment passes pid into newInstance, so it relies on initParams having stored the
        // extra first.
        pid = getIntent().getStringExtra("pid");
    }
    String pid;
    FixedAssetsListFragment fixedAssetsManagementFragment;

    @Override
    protected FixedAssetsListFragment getFragment() {
        fixedAssetsManagementFragment = FixedAssetsListFragment.newInstance(pid);
        return fixedAssetsManagementFragment;
    }


    @Override
    protected String getToolbarTitle() {
        return "列表";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The shared save menu is inflated, but its save item is hidden, so nothing shows for this
        // read-only list.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }
}

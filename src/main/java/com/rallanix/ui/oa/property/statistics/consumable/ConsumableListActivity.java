/*
 * Hosts ConsumableListFragment for one category. initParams reads "pid" from the launching Intent,
 * and getFragment passes it to the fragment, which sends it as type_id in its list query. The
 * options menu reuses the save menu with its save item always hidden.
 */
package com.rallanix.ui.oa.property.statistics.consumable;

import android.content.Intent;
import android.view.Menu;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;

public class ConsumableListActivity extends BaseRecyclerActivity<ConsumableListFragment> {

    ConsumableListFragment fixedAssetsManagementFragment;

    String pid;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    protected ConsumableListFragment getFragment() {
        fixedAssetsManagementFragment = ConsumableListFragment.newInstance(pid);
        return fixedAssetsManagementFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return "列表";
    }
}

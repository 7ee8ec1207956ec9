/*
 * Screen that hosts FixedAssetsStatisticeFragment under the fixed-asset statistics title. It
 * builds a fresh fragment with no arguments.
 */
package com.rallanix.ui.oa.property.statistics.fixed;

import android.view.Menu;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;

public class FixedAssetsStatisticsActivity extends BaseRecyclerActivity<FixedAssetsStatisticeFragment> {

    FixedAssetsStatisticeFragment fixedAssetsManagementFragment;

    @Override
    protected FixedAssetsStatisticeFragment getFragment() {
        fixedAssetsManagementFragment = FixedAssetsStatisticeFragment.newInstance();
        return fixedAssetsManagementFragment;
    }


    @Override
    protected String getToolbarTitle() {
        return "固定资产统计";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Uses the shared save menu but hides its save item, so the toolbar shows no action.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }
}

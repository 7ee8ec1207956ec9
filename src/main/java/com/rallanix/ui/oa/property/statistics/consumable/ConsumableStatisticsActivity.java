/*
 * Shows consumable statistics by type in one fragment from
 * ConsumableStatisticeFragment.newInstance, titled 耗材统计, through the recycler base activity.
 */
package com.rallanix.ui.oa.property.statistics.consumable;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * Hosts the consumable statistics by type.
 */
public class ConsumableStatisticsActivity extends BaseRecyclerActivity<ConsumableStatisticeFragment> {

    @Override
    protected ConsumableStatisticeFragment getFragment() {
        return ConsumableStatisticeFragment.newInstance();
    }

    @Override
    protected String getToolbarTitle() {
        return "耗材统计";
    }
}

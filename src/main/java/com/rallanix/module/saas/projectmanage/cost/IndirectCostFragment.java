/*
 * The indirect-cost tab of CostActivity, listing items through an IndirectCostAdapter. Unlike the
 * direct-cost pages, it overrides getListPath to name the projectindirectcost page-list path for
 * the base fragment.
 */
package com.rallanix.module.saas.projectmanage.cost;

import android.os.Bundle;

import com.rallanix.base.BaseRecyclerFragment;

public class IndirectCostFragment extends BaseRecyclerFragment<IndirectCostAdapter> {

    @Override
    public IndirectCostAdapter getAdapter() {
        return new IndirectCostAdapter(activity);
    }

    public static IndirectCostFragment newInstance() {
        Bundle bundle = new Bundle();
        IndirectCostFragment fragment = new IndirectCostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getListPath() {
        return "projectindirectcost/pageList.json";
    }

    @Override
    public String getPageTitle() {
        return "间接成本";
    }
}

/*
 * A tab inside CostActivity that nests its own pager of three direct-cost pages: artificial,
 * material and device, in that order. newInstance gives it an empty argument bundle, and
 * getPageTitle supplies its tab title in the outer pager.
 */
package com.rallanix.module.saas.projectmanage.cost;

import android.os.Bundle;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerFragment;

import java.util.ArrayList;

public class DirectCostFragment extends TabViewPagerFragment {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(ArtificialFragment.newInstance());
        list.add(MaterialFragment.newInstance());
        list.add(DeviceFragment.newInstance());
        return list;
    }

    public static DirectCostFragment newInstance() {
        Bundle bundle = new Bundle();
        DirectCostFragment fragment = new DirectCostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return "直接成本";
    }
}

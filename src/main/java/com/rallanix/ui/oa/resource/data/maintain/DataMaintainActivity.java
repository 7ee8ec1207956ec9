/*
 * Tab screen whose pages come from initFragments. The list order sets the tab order, so
 * DataListFragment comes first and DataMaintainFragment second.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * 文件维护
 */
public class DataMaintainActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
        fragments.add(new DataListFragment());
        fragments.add(new DataMaintainFragment());
        return fragments;
    }
    @Override
    protected String getToolbarTitle() {
        return "资料维护";
    }

}

/*
 * Tabbed activity titled for project fund-use review, holding two MyBacklogFragment tabs built
 * with arguments 3 and 4, in that order.
 */
package com.rallanix.ui.finance.owner;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class UseMoneyCheckActivity extends TabViewPagerActivity {
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyBacklogFragment.newInstance(3));
        fragments.add(MyBacklogFragment.newInstance(4));
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目用款审核";
    }
}

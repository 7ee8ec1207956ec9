/*
 * Two-tab screen whose pages are MyBacklogFragment instances created with 1 and 2, under the
 * project credit review title.
 */
package com.rallanix.ui.finance.owner;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * 项目授信
 */
public class CreditReviewActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyBacklogFragment.newInstance(1));
        fragments.add(MyBacklogFragment.newInstance(2));
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目授信审核";
    }
}

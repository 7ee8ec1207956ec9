/*
 * Hosts the pre-loan review detail as a tabbed pager of three tabs, each a
 * BeforeReviewDetailFragment created through newInstance with a type argument.
 */
package com.rallanix.ui.finance.owner;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class BeforeReviewDetailActivity extends TabViewPagerActivity{
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment>fragments=new ArrayList<>();
        fragments.add(BeforeReviewDetailFragment.newInstance(1));
        fragments.add(BeforeReviewDetailFragment.newInstance(2));
        fragments.add(BeforeReviewDetailFragment.newInstance(2));
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "贷前审查详情";
    }
}

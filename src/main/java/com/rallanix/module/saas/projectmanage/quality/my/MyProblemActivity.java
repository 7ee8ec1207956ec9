/*
 * Tabbed screen of the user's own quality problems. It holds two MyProblemFragment tabs, "0" for
 * pending feedback and "1" for feedback already given, in that order.
 */
package com.rallanix.module.saas.projectmanage.quality.my;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * Title:我的问题
 */
public class MyProblemActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyProblemFragment.newInstance("0"));
        fragments.add(MyProblemFragment.newInstance("1"));
        return fragments;
    }


    @Override
    protected String getToolbarTitle() {
        return "我的问题";
    }


}

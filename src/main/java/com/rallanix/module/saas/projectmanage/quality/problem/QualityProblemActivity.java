/*
 * Tabbed quality-problem screen with two QualityProblemFragment tabs, created with type "0" and
 * "1" in that order, under the title 质量问题.
 */
package com.rallanix.module.saas.projectmanage.quality.problem;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * Description:质量问题
 */
public class QualityProblemActivity extends TabViewPagerActivity {


    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(QualityProblemFragment.newInstance("0"));
        fragments.add(QualityProblemFragment.newInstance("1"));
        return fragments;
    }


    @Override
    protected String getToolbarTitle() {
        return "质量问题";
    }


}

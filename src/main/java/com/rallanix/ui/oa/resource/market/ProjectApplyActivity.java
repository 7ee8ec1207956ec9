/*
 * Hosts three ProjectApplyFragment tabs for the states "wait", "pass" and "reject", in that order.
 * Each fragment turns its state into its tab title and sends it as audit_state in its list query.
 */
package com.rallanix.ui.oa.resource.market;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class ProjectApplyActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
          ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ProjectApplyFragment.newInstance("wait"));
        fragments.add(ProjectApplyFragment.newInstance("pass"));
        fragments.add(ProjectApplyFragment.newInstance("reject"));
        return fragments;
    }



    @Override
    protected String getToolbarTitle() {
        return "我申领的项目";
    }
}

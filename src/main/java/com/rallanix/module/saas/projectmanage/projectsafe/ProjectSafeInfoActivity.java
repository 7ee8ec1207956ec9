/*
 * Hosts the safety information screen as tabs, one SafeInfoListFragment per record type, under a
 * fixed toolbar title.
 */
package com.rallanix.module.saas.projectmanage.projectsafe;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class ProjectSafeInfoActivity extends TabViewPagerActivity {
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // The list order is the tab order. Each fragment receives its type through the arguments
        // set by newInstance.
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(SafeInfoListFragment.newInstance(SafeInfoListFragment.DISCLOSE));
        list.add(SafeInfoListFragment.newInstance(SafeInfoListFragment.INSPECT));
        list.add(SafeInfoListFragment.newInstance(SafeInfoListFragment.REFORM));
        list.add(SafeInfoListFragment.newInstance(SafeInfoListFragment.ACCIDENT));
        return list;
    }


    @Override
    protected String getToolbarTitle() {
        return "安全信息";
    }
}

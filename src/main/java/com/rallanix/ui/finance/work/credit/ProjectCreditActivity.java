/*
 * Shows two MyApplyFragment tabs under one toolbar title: type 1 (pending) first, then type 2
 * (submitted), in list order.
 */
package com.rallanix.ui.finance.work.credit;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class ProjectCreditActivity extends TabViewPagerActivity {
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fList = new ArrayList<>();
        fList.add(MyApplyFragment.newInstance(1));
        fList.add(MyApplyFragment.newInstance(2));
        return fList;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目授信申请";
    }
}

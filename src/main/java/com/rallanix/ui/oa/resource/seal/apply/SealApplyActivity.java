/*
 * Shows the 印章申请 screen as a tabbed pager of three list fragments, in this tab order: the
 * available seals, the user's own applications, then SealManagerApplyRecordFragment.
 */
package com.rallanix.ui.oa.resource.seal.apply;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class SealApplyActivity extends TabViewPagerActivity {
    @Override
    protected String getToolbarTitle() {
        return "印章申请";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new SealApplyFragment());
        fragments.add(new SealApplyRecordFragment());
        fragments.add(new SealManagerApplyRecordFragment());
        return fragments;
    }
}

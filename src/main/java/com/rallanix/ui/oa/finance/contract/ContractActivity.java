/*
 * Builds the 合同管理 screen with two tabs, each a ContractFragment. The tab order follows the list:
 * type 1 is income contracts and type 2 is expense contracts.
 */
package com.rallanix.ui.oa.finance.contract;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

/**
 * 合同管理
 */
public class ContractActivity extends TabViewPagerActivity {


    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ContractFragment.newInstance(1));
        fragments.add(ContractFragment.newInstance(2));

        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "合同管理";
    }
}

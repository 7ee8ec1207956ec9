/*
 * Hosts the project contract screen as a two-tab pager. The pages come from initFragments in list
 * order: income contracts first, outlay contracts second.
 */
package com.rallanix.module.saas.projectmanage.contract;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class ContractActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // Each page gets its contract kind only through the newInstance argument, so tab position
        // and type stay tied.
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ContractFragment.newInstance(ContractFragment.INCOME));
        fragmentList.add(ContractFragment.newInstance(ContractFragment.OUTLAY));
        return fragmentList;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目合同";
    }
}

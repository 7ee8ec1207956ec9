package com.rallanix.ui.oa.resource.centralized;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class SupplierManagementTabActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // Tabs follow this order: basic info, contacts, visit records, transactions. Reorder the list to reorder
        // the tabs.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new SupplierManageDetailFragment());            //基本信息
        fragments.add(new SupplierContactsFragment());                //联系人
        fragments.add(new SupplierVisitListFragment());               //拜访记录
        fragments.add(new TransactionHistoryFragment());              //交易记录
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "供应商详情";
    }
}

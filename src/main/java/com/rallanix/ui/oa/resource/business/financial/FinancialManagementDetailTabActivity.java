/*
 * Shows one bank's detail as tabs for basic info, cooperation projects, contacts, visits, the two
 * document-template lists and cooperation guarantees.
 */
package com.rallanix.ui.oa.resource.business.financial;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class FinancialManagementDetailTabActivity extends TabViewPagerActivity {

    @Override
    protected String getToolbarTitle() {
        return "银行详情";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // Tabs follow the order of this list. The two document tabs share one class and differ
        // only in the type passed to newInstance.
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new FinancialDetailFragment());//基本信息
        list.add(new CooperationProjectListFragment());//合作合项目
        list.add(new FinancialContactsFragment());//联系人
        list.add(new FinancialVisitFragment());//拜访记录
        list.add(FinancialDocListFragment.newInstance("1"));//授信资料1授信2用款
        list.add(FinancialDocListFragment.newInstance("2"));//用款资料1授信2用款
        list.add(new CooperationGuaranteeListFragment());
        return list;
    }


}

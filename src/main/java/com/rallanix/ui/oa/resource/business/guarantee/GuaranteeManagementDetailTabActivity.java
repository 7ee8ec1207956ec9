/*
 * A tabbed detail screen for one guarantee company. It holds five fragments in a fixed order:
 * basic info, cooperation projects, contacts, visits and cooperation financing. The contacts tab
 * reads the company's ids from this activity's intent extras.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class GuaranteeManagementDetailTabActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new GuaranteeDetailFragment());
        list.add(new CooperationProjectListFragment());
        list.add(new GuaranteeContactsFragment());
        list.add(new GuaranteeVisitFragment());
        list.add(new CooperationFinancialListFragment());
        return list;
    }

    @Override
    protected String getToolbarTitle() {
        return "担保公司详情";
    }
}

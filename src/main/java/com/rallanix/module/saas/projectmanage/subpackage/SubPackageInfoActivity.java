/*
 * Builds the tab pages for this screen: SubContractFragment, SubDeductionFragment and
 * SubFineFragment, in that order, with the base tab activity deciding how they are shown.
 */
package com.rallanix.module.saas.projectmanage.subpackage;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.module.saas.projectmanage.subpackage.contract.SubContractFragment;
import com.rallanix.module.saas.projectmanage.subpackage.deduction.SubDeductionFragment;
import com.rallanix.module.saas.projectmanage.subpackage.fine.SubFineFragment;

import java.util.ArrayList;

public class SubPackageInfoActivity extends TabViewPagerActivity {
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // List order is tab order, so reordering these adds reorders the tabs.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new SubContractFragment());
        fragments.add(new SubDeductionFragment());
        fragments.add(new SubFineFragment());
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "分包信息";
    }
}

/*
 * Hosts three EnterpriseCertificationFragment tabs in the order pending, passed, failed (types 1,
 * 2, 3); each tab sends its type as audit_status and uses it for its title.
 */
package com.rallanix.ui.oa.organization.enterprise;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class EnterpriseCertificationTabActivity extends TabViewPagerActivity {

	@Override
	protected ArrayList<BaseFragment> initFragments() {
		ArrayList<BaseFragment> list = new ArrayList<>();
		list.add(EnterpriseCertificationFragment.newInstance(1));
		list.add(EnterpriseCertificationFragment.newInstance(2));
		list.add(EnterpriseCertificationFragment.newInstance(3));
		return list;
	}

	@Override
	protected String getToolbarTitle() {
		return "企业认证";
	}

}

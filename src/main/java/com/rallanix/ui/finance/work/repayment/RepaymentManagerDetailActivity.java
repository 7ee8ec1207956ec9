/*
 * Shows three tabs for one loan. The first tab is the basic-information fragment keyed by
 * spend_number. The next two are ServiceChargeFragment and ServiceChargeDaysFragment, built with
 * the codes 2 and 3 and the spend detail id. All ids come from intent extras read in initParams.
 */
package com.rallanix.ui.finance.work.repayment;

import android.content.Intent;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class RepaymentManagerDetailActivity extends TabViewPagerActivity {

	//还款明细、服务费明细、服务费天数明细 &借款明细
	private String spend_number,spend_detail_id,service_detail_id;
	private boolean isRepayment;

	@Override
	protected String getToolbarTitle() {
		if(isRepayment){
			return "还款查询";
		}
		return "还款管理";
	}

	@Override
	protected void initParams(Intent intent) {
		super.initParams(intent);
		spend_detail_id = intent.getStringExtra("spend_detail_id");
		spend_number = intent.getStringExtra("spend_number");
		service_detail_id = intent.getStringExtra("service_detail_id");
		// Defaults to false, which gives the 还款管理 title. True switches the title to 还款查询
		// (repayment query) and is also passed to the days fragment.
		isRepayment = intent.getBooleanExtra("isRepayment", false);
	}

	@Override
	protected ArrayList<BaseFragment> initFragments() {
		ArrayList<BaseFragment> fragments = new ArrayList<>();
		fragments.add(RepaymentDetailFragment.newInstance(spend_number));
		fragments.add(ServiceChargeFragment.newInstance(2, spend_detail_id));
		fragments.add(ServiceChargeDaysFragment.newInstance(3, spend_detail_id, isRepayment));
		return fragments;
	}

}

/*
 * Hosts InCompanyFragment under the "apply to join a company" title and hands it the
 * isPeopleRegister flag from the launching intent.
 */
package com.rallanix.module.main;

import android.content.Intent;

import com.rallanix.base.BaseRecyclerActivity;

public class InCompanyActivity extends BaseRecyclerActivity<InCompanyFragment>
{
	@Override
	protected InCompanyFragment getFragment()
	{
		return InCompanyFragment.newInstance(isPeopleRegister);
	}
	
	@Override
	protected String getToolbarTitle()
	{
		return "申请加入公司";
	}

	/**
	 * Read from the intent extra; it is false when the extra is absent.
	 */
	private boolean isPeopleRegister;
	@Override
	protected void initParams(Intent intent)
	{
		super.initParams(intent);
		isPeopleRegister = intent.getBooleanExtra("isPeopleRegister",false);
	}
}

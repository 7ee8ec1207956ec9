/*
 * Hosts a new SelectFinancialTypeFragment under the toolbar title 选择金融机构类型 (Select financial
 * institution type).
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectFinancialTypeActivity extends BaseRecyclerActivity<SelectFinancialTypeFragment> {
  @Override protected SelectFinancialTypeFragment getFragment() {return new SelectFinancialTypeFragment();}
  @Override protected String getToolbarTitle() {return "选择金融机构类型";}
}

/*
 * Hosts a new SelectFinancialListFragment under the toolbar title 选择银行 (Select bank).
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectFinancialListActivity extends BaseRecyclerActivity<SelectFinancialListFragment> {
  @Override protected SelectFinancialListFragment getFragment() {return new SelectFinancialListFragment();}
  @Override protected String getToolbarTitle() {return "选择银行";}
}

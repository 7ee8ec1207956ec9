/*
 * Hosts a new SelectGuaranteeListFragment under the toolbar title 选择担保公司 (Select guarantee
 * company).
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectGuaranteeListActivity extends BaseRecyclerActivity<SelectGuaranteeListFragment> {
  @Override protected SelectGuaranteeListFragment getFragment() {return new SelectGuaranteeListFragment();}
  @Override protected String getToolbarTitle() {return "选择担保公司";}
}

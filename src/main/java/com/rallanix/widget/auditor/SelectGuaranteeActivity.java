/*
 * Hosts a new SelectGuaranteeFragment under the toolbar title 选择担保公司 (Select guarantee company).
 */
package com.rallanix.widget.auditor;

import com.rallanix.base.BaseRecyclerActivity;

public class SelectGuaranteeActivity extends BaseRecyclerActivity<SelectGuaranteeFragment> {
  @Override protected SelectGuaranteeFragment getFragment() {return new SelectGuaranteeFragment();}
  @Override protected String getToolbarTitle() {return "选择担保公司";}
}

/*
 * Hosts DemandFragment inside the shared recycler activity under the title "物资需求单".
 */
package com.rallanix.ui.oa.purchase.demand;

import com.rallanix.base.BaseRecyclerActivity;

public class DemandActivity extends BaseRecyclerActivity<DemandFragment> {


  @Override
  protected DemandFragment getFragment() {
    return new DemandFragment();
  }

  @Override
  protected String getToolbarTitle() {
    return "物资需求单";
  }


}

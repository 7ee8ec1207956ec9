/*
 * Hosts the efficiency-assessment list by handing BaseRecyclerActivity an EfficiencyAssessFragment
 * and the screen title.
 */
package com.rallanix.ui.oa.statistics.efficiency;

import com.rallanix.base.BaseRecyclerActivity;

/**
 * 效能评估
 */
public class EfficiencyAssessActivity extends BaseRecyclerActivity<EfficiencyAssessFragment> {
  @Override protected EfficiencyAssessFragment getFragment() {
    return new EfficiencyAssessFragment();
  }

  @Override protected String getToolbarTitle() {
    return "效能评估";
  }
}

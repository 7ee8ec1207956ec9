/*
 * Hosts the problem classification list screen. The base class takes its toolbar title from
 * getToolbarTitle and shows the new ProblemClassifyFragment returned by getFragment.
 */
package com.rallanix.module.saas.projectmanage.quality.classify;

import com.rallanix.base.BaseRecyclerActivity;

public class ProblemClassificationActivity extends BaseRecyclerActivity<ProblemClassifyFragment> {
    @Override
    protected String getToolbarTitle() {
        return "问题分类";
    }

    @Override
    protected ProblemClassifyFragment getFragment() {
        return new ProblemClassifyFragment();
    }


}

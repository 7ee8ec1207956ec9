/*
 * Hosts the quality record list screen, giving the base class its toolbar title and a new
 * QualityLogFragment as its content.
 */
package com.rallanix.module.saas.projectmanage.quality.log;

import com.rallanix.base.BaseRecyclerActivity;

public class QualityLogActivity extends BaseRecyclerActivity<QualityLogFragment> {
    @Override
    protected String getToolbarTitle() {
        return "质量记录";
    }

    @Override
    protected QualityLogFragment getFragment() {
        return new QualityLogFragment();
    }
}

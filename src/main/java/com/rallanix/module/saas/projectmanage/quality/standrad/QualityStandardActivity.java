/*
 * Hosts QualityStandardFragment under the quality-standard toolbar title, returning a new fragment
 * from each getFragment call.
 */
package com.rallanix.module.saas.projectmanage.quality.standrad;

import com.rallanix.base.BaseRecyclerActivity;

public class QualityStandardActivity extends BaseRecyclerActivity<QualityStandardFragment> {
    @Override
    protected String getToolbarTitle() {
        return "质量标准";
    }

    @Override
    protected QualityStandardFragment getFragment() {
        return new QualityStandardFragment();
    }

}

/*
 * Day-statistics fragment that only supplies its layout resource and adds no behaviour of its own.
 */
package com.rallanix.ui.oa.attendance;

import com.rallanix.R;
import com.rallanix.base.BaseMvpFragment;

/**
 * 统计---日统计
 */
public class StatisticsDayFragment extends BaseMvpFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_day;
    }
}

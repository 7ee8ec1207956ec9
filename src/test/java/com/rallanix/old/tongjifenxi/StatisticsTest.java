package com.rallanix.old.tongjifenxi;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Spinner;

import com.rallanix.AppTest;
import com.rallanix.old.yingxiao.MarketingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.rallanix.com.R;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends AppTest {

    /** Job 2: marketing statistics, reached from the statistics screen, list the seeded departments of the picked year. */
    @Test
    public void marketingStatisticsFollowTheYearFilter() {
        Activity home = openMenu("办公", "统计分析");
        click(home, R.id.rl_tongji_yingxiao);
        Activity stats = open(nextStarted());
        Spinner year = stats.findViewById(R.id.sp);
        year.setSelection(9);
        waitUntil(() -> MarketingTest.shows(stats, "市场二部"));
        assertFalse(MarketingTest.shows(stats, "市场一部"));
        year.setSelection(10);
        waitUntil(() -> MarketingTest.shows(stats, "市场一部"));
        assertFalse(MarketingTest.shows(stats, "市场二部"));
    }
}

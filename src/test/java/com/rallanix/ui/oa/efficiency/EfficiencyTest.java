package com.rallanix.ui.oa.efficiency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

public class EfficiencyTest extends OaTest {
    @Test
    public void anAssessedDayShowsInMyEfficiency() {
        Activity assess = openMenu("办公", "效能评估");
        waitUntil(() -> shows(assess, "张工"));
        clickText(assess, "张工");
        Activity day = open(nextStarted());
        fill(day, "效能评分", "90");
        fill(day, "效能评价", "按时完成");
        shadowOf(day).clickMenuItem(R.id.save);
        waitUntil(day::isFinishing);

        Activity mine = openMenu("办公", "我的效能");
        waitUntil(() -> shows(mine, "评分：90") && shows(mine, "评价：按时完成"));
    }
}

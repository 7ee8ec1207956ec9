/*
 * Writes a daily log for yesterday, then scores and remarks that day on the assessment screen, and
 * checks that both show in the user's own efficiency list. Each step waits for the previous form
 * to finish, so the next screen reads saved data.
 */
package com.rallanix.ui.oa.efficiency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

public class EfficiencyTest extends OaTest {
    @Test
    public void theDayOfADailyLogIsAssessedWithItsWorkAndTheScoreShowsInMyEfficiency() {
        Activity manager = openMenu("办公", "日志");
        click(manager, R.id.add);
        // The + button opens a popup rather than an activity, so the day-log entry is tapped
        // inside the latest popup window the shadow application recorded.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.day));
        Activity log = open(nextStarted());
        LocalDate yesterday = LocalDate.now().minusDays(1); // the day that 效能评估 lists first
        pickTime(log, "日志日期", yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        fill(log, "今日完成", "吊装钢梁");
        fill(log, "明日计划", "焊接节点");
        pickMe(log, "抄送人");
        click(log, R.id.btn_commit);
        waitUntil(log::isFinishing);

        Activity assess = openMenu("办公", "效能评估");
        waitFor(assess, "张工");
        clickText(assess, "张工");
        Activity day = open(nextStarted());
        waitFor(day, "吊装钢梁");
        fill(day, "效能评分", "90");
        fill(day, "效能评价", "按时完成");
        save(day);
        waitUntil(day::isFinishing);

        Activity mine = openMenu("办公", "我的效能");
        waitUntil(() -> shows(mine, "评分：90") && shows(mine, "评价：按时完成"));
    }
}

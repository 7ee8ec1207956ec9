/*
 * Exercises the log manager. A daily log copied to the user is found under the logs copied to
 * them, opened and commented on. A weekly log shows under the user's own logs, while a colleague's
 * log injected into the server does not. newLog is the shared way into a form: it picks the log
 * kind from the + popup.
 */
package com.rallanix.ui.oa.log;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LogTest extends OaTest {
    /** Opens the form of a kind of log from the manager's + popup. */
    private static Activity newLog(Activity manager, int kind) {
        click(manager, R.id.add);
        // kind is a view id inside the popup's layout, such as R.id.day or R.id.week, and the
        // popup is the latest one the shadow application recorded after the click.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(kind));
        return open(nextStarted());
    }

    @Test
    public void aDailyLogSentToMeIsListedReadAndCommented() {
        Activity manager = openMenu("办公", "日志");
        Activity form = newLog(manager, R.id.day);
        fill(form, "今日完成", "浇筑楼板");
        fill(form, "明日计划", "绑扎钢筋");
        pickMe(form, "抄送人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);

        clickText(manager, "抄送我的");
        Activity sent = open(nextStarted());
        waitUntil(() -> shows(sent, "浇筑楼板"));
        clickText(sent, "浇筑楼板");
        Activity log = open(nextStarted());
        waitUntil(() -> shows(log, "绑扎钢筋"));
        type(log, R.id.et_content, "收到");
        click(log, R.id.btn_comment);
        waitUntil(() -> shows(log, "收到"));
    }

    @Test
    public void aWeeklyLogIsListedUnderMyLogsAndAColleaguesIsNot() {
        server.put("oalog", JsonParser.parseString("{\"creator\": \"2\", \"company_id\": \"1\", \"log_type\": \"2\", \"data_status\": \"1\","
                + " \"log_start_date\": \"2099-01-05\", \"finish_task\": \"李工的周报\"}").getAsJsonObject()); // would be the first row
        Activity manager = openMenu("办公", "日志");
        Activity form = newLog(manager, R.id.week);
        fill(form, "本周完成", "主体封顶");
        fill(form, "下周计划", "砌筑墙体");
        pickMe(form, "抄送人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);

        clickText(manager, "我的日志");
        Activity mine = open(nextStarted());
        // The weekly entries are looked for only after their tab is picked by its label.
        tap(find(mine.getWindow().getDecorView(), "周报"));
        waitUntil(() -> shows(mine, "主体封顶") && shows(mine, "砌筑墙体"));
        assertFalse(shows(mine, "李工的周报"));
    }
}

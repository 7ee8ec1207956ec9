package com.rallanix.ui.oa.log;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LogTest extends OaTest {
    @Test
    public void aDailyLogSentToMeIsListedReadAndCommented() {
        Activity manager = openMenu("办公", "日志");
        click(manager, R.id.add);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.day).performClick();
        Activity form = open(nextStarted());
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
}

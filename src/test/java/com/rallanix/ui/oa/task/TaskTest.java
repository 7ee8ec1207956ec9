package com.rallanix.ui.oa.task;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;
import com.rallanix.ui.oa.task.approval.CreateTaskApprovalActivity;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class TaskTest extends OaTest {
    /** Dispatches a task that the seeded user manages and takes part in; returns the task screen. */
    private static Activity dispatch(String title, String content) {
        Activity tasks = openMenu("办公", "任务");
        click(tasks, R.id.add);
        Activity form = open(nextStarted());
        fill(form, "任务标题", title);
        fill(form, "开始时间", "2026-12-18");
        fill(form, "到期时间", "2026-12-20");
        fill(form, "任务负责人", "1");
        fill(form, "任务内容", content);
        pickMe(form, "任务参与人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        return tasks;
    }

    /** Opens a list of the task screen and the task that it shows under the title. */
    private static Activity openTask(Activity tasks, String list, String title) {
        clickText(tasks, list);
        Activity in = open(nextStarted());
        waitUntil(() -> shows(in, title));
        clickText(in, title);
        return open(nextStarted());
    }

    @Test
    public void aDispatchedTaskIsListedAsTheManagersDutyAndReadBack() {
        Activity task = openTask(dispatch("浇筑三层楼板", "C30混凝土"), "我负责的", "浇筑三层楼板");
        waitUntil(() -> shows(task, "C30混凝土"));
    }

    @Test
    public void aParticipantFindsTheTaskUnderTakingPart() {
        Activity task = openTask(dispatch("搭设脚手架", "双排落地式"), "我参与的", "搭设脚手架");
        waitUntil(() -> shows(task, "双排落地式"));
    }

    @Test
    public void theManagerFinishesTheTaskAndItIsListedAsDone() throws Exception {
        Activity tasks = dispatch("拆除模板", "三层顶板");
        Activity task = openTask(tasks, "我负责的", "拆除模板");
        waitUntil(() -> shows(task, "三层顶板")); // drawn after the finish fields
        Field f = CreateTaskApprovalActivity.class.getDeclaredField("componentItemView");
        f.setAccessible(true);
        ((SelectComponent) ((List<?>) f.get(task)).get(0)).setValueAndText("2026-12-19", "2026-12-19");
        click(task, R.id.btn_commit);
        waitUntil(task::isFinishing);

        clickText(tasks, "我负责的");
        Activity duty = open(nextStarted());
        ((ViewPager) duty.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitUntil(() -> shows(duty, "完成时间：2026-12-19"));
    }
}

/*
 * Tests of the task screens. dispatch fills the new-task form and commits it: title, start and due
 * times, manager picked by department and then person, content, and the user as participant.
 * openTask then opens one of the task lists and the task under its title. The tests check the
 * task's content read back from the manager's and participant's lists, and that a finished task
 * moves to the done filter with its finish date.
 */
package com.rallanix.ui.oa.task;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

public class TaskTest extends OaTest {
    /** Dispatches a task that the seeded user manages and takes part in; returns the task screen. */
    private static Activity dispatch(String title, String content) {
        Activity tasks = openMenu("办公", "任务");
        click(tasks, R.id.add);
        Activity form = open(nextStarted());
        fill(form, "任务标题", title);
        pickTime(form, "开始时间", 2026, 12, 18);
        pickTime(form, "到期时间", 2026, 12, 20);
        // The staff picker opens on a tap of the field's root view, not on the view field returns.
        tap(field(form, "任务负责人").getRootView());
        Intent ask = nextStarted();
        Activity people = open(ask);
        waitFor(people, "工程部");
        tap(people, "工程部");
        waitFor(people, "张工");
        tap(people, "张工");
        // Robolectric does not deliver the picker's result by itself, so it is handed to the form
        // against the same intent that started the picker.
        shadowOf(form).receiveResult(ask, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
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
        waitFor(in, title);
        // Waiting also for the manager line ensures the row has fully loaded before it is tapped.
        waitFor(in, "负责人：张工");
        clickText(in, title);
        return open(nextStarted());
    }

    @Test
    public void aDispatchedTaskIsListedAsTheManagersDutyWithTheManagersNameAndReadBack() {
        Activity task = openTask(dispatch("浇筑三层楼板", "C30混凝土"), "我负责的", "浇筑三层楼板");
        waitUntil(() -> shows(task, "C30混凝土"));
    }

    @Test
    public void aParticipantFindsTheTaskUnderTakingPart() {
        Activity task = openTask(dispatch("搭设脚手架", "双排落地式"), "我参与的", "搭设脚手架");
        waitUntil(() -> shows(task, "双排落地式"));
    }

    @Test
    public void theManagerFinishesTheTaskAndItIsListedAsDone() {
        Activity tasks = dispatch("拆除模板", "三层顶板");
        Activity task = openTask(tasks, "我负责的", "拆除模板");
        waitUntil(() -> shows(task, "三层顶板"));
        tap(find(task.getWindow().getDecorView(), "完成时间")); // the finish fields come first
        pickTime(2026, 12, 19);
        click(task, R.id.btn_commit);
        waitUntil(task::isFinishing);

        // The list is opened again to switch to its done filter and find the picked finish date.
        clickText(tasks, "我负责的");
        Activity duty = open(nextStarted());
        tap(find(duty.getWindow().getDecorView(), "已完成"));
        waitFor(duty, "完成时间：2026-12-19");
    }
}

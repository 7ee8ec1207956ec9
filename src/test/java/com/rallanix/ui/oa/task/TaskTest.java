package com.rallanix.ui.oa.task;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

public class TaskTest extends OaTest {
    @Test
    public void aDispatchedTaskIsListedAsTheManagersDutyAndReadBack() {
        Activity tasks = openMenu("办公", "任务");
        click(tasks, R.id.add);
        Activity form = open(nextStarted());
        fill(form, "任务标题", "浇筑三层楼板");
        fill(form, "开始时间", "2026-12-18");
        fill(form, "到期时间", "2026-12-20");
        fill(form, "任务负责人", "1");
        fill(form, "任务内容", "C30混凝土");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);

        clickText(tasks, "我负责的");
        Activity duty = open(nextStarted());
        waitUntil(() -> shows(duty, "浇筑三层楼板"));
        clickText(duty, "浇筑三层楼板");
        Activity task = open(nextStarted());
        waitUntil(() -> shows(task, "C30混凝土"));
    }
}

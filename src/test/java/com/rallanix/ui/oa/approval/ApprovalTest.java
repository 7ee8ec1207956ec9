package com.rallanix.ui.oa.approval;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

public class ApprovalTest extends OaTest {
    @Test
    public void aLeaveRequestIsListedAsMineAndTheApproverPassesIt() {
        Activity form = openMenu("办公", "请假申请");
        fill(form, "请假类型", "1");
        fill(form, "开始时间", "2026-12-18 09:00");
        fill(form, "结束时间", "2026-12-18 18:00");
        fill(form, "请假时长(天)", "1");
        fill(form, "请假事由", "看病");
        pickMe(form, "审核人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);

        Activity list = openMenu("办公", "审批");
        clickText(list, "我的审核");
        waitUntil(() -> shows(list, "的请假申请"));
        clickText(list, "1的请假申请");
        Intent next = nextStarted();
        assertEquals(LeaveDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        waitUntil(() -> shows(detail, "看病") && shows(detail, "待审"));
        click(detail, R.id.btn_agree);

        Activity mine = openMenu("办公", "审批");
        waitUntil(() -> shows(mine, "通过"));
    }

    @Test
    public void aLeaveRequestWithoutAnApproverIsNotSent() {
        Activity form = openMenu("办公", "请假申请");
        fill(form, "请假类型", "1");
        fill(form, "开始时间", "2026-12-18 09:00");
        fill(form, "结束时间", "2026-12-18 18:00");
        fill(form, "请假时长(天)", "1");
        fill(form, "请假事由", "看病");
        click(form, R.id.btn_commit);
        assertEquals("请选择审核人", toastText());
    }
}

package com.rallanix.ui.oa.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

public class ApprovalTest extends OaTest {
    private static Activity leaveForm() {
        Activity form = openMenu("办公", "请假申请");
        fill(form, "请假类型", "1");
        fill(form, "开始时间", "2026-12-18 09:00");
        fill(form, "结束时间", "2026-12-18 18:00");
        fill(form, "请假时长(天)", "1");
        fill(form, "请假事由", "看病");
        return form;
    }

    private static void submit(Activity form) {
        pickMe(form, "审核人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
    }

    @Test
    public void aLeaveRequestIsListedAsMineAndTheApproverPassesIt() {
        submit(leaveForm());
        Activity list = openMenu("办公", "审批");
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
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
    public void theApplicantCancelsThenDeletesTheRequest() {
        submit(leaveForm());
        Activity list = openMenu("办公", "审批");
        waitUntil(() -> shows(list, "请假申请"));
        clickText(list, "请假申请");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "撤销"));
        clickText(detail, "撤销");
        waitUntil(detail::isFinishing);
        Activity again = openMenu("办公", "审批");
        waitUntil(() -> shows(again, "草稿"));

        clickText(again, "请假申请");
        Activity draft = open(nextStarted());
        waitUntil(() -> shows(draft, "删除"));
        com.rallanix.utils.GlobalVariable.lastClickTime = 0; // the 撤销 tap, under two seconds ago, was long ago
        clickText(draft, "删除");
        waitUntil(draft::isFinishing);
        Activity last = openMenu("办公", "审批");
        waitUntil(() -> shows(last, "我的申请"));
        assertFalse(shows(last, "草稿"));
    }

    @Test
    public void aLeaveRequestWithoutAnApproverIsNotSent() {
        click(leaveForm(), R.id.btn_commit);
        assertEquals("请选择审核人", toastText());
    }
}

package com.rallanix.ui.oa.certificate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rallanix.R;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class CertificateTest extends ResTest {
    /** Asks to borrow a certificate from 证书借阅; returns the list showing the request. */
    static Activity borrow() {
        Activity list = openMenu("办公", "证书借阅");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        pickDate(form, "预计归还时间");
        fill(form, "借阅事由", "投标");
        row(form, "借阅证书").findViewById(R.id.add).performClick();
        shadowOf(form).receiveResult(nextStarted(), 10010, new Intent().putExtra("data",
                "[{\"pid\":\"31\",\"certification_id\":\"31\",\"regedit_code\":\"京111\"}]"));
        addMe(form, "审核人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        waitFor(list, "借阅人：张工");
        return list;
    }

    @Test
    public void aRequestIsListedAndWithdrawn() {
        Activity list = borrow();
        waitFor(list, "待审");
        tap(list, "借阅人：张工");
        Activity detail = open(nextStarted());
        menu(detail, "撤回");
        waitUntil(detail::isFinishing);
        waitFor(list, "草稿");
    }

    @Test
    public void theApproverPassesARequest() {
        borrow();
        Activity approvals = openMenu("办公", "审批");
        tab(approvals, 1);
        tap(approvals, "1的借阅申请");
        Activity form = open(nextStarted());
        row(form, "借阅事由");
        click(form, R.id.btn_pass);
        waitUntil(form::isFinishing);
        waitFor(openMenu("办公", "证书借阅"), "通过");
    }
}

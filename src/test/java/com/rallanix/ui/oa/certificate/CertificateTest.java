/*
 * Drives the certificate-borrowing screens end to end. borrow fills and submits a request that
 * names the user as reviewer, and both tests start from it: one withdraws the request from its
 * detail, the other passes it from the approvals list.
 */
package com.rallanix.ui.oa.certificate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.rallanix.R;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class CertificateTest extends ResTest {
    /** Asks to borrow the company's 一级建造师 certificate from 证书借阅; returns the list showing the request. */
    static Activity borrow() {
        Activity list = openMenu("办公", "证书借阅");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        pickDate(form, "预计归还时间");
        fill(form, "借阅事由", "投标");
        tap(row(form, "借阅证书").findViewById(R.id.add));
        Activity picker = open(nextStarted());
        // Waiting for a second certificate first makes sure the picker's list has loaded before
        // one is ticked.
        waitFor(picker, "证书名称：建筑工程施工总承包二级");
        tick(picker, "证书名称：一级建造师");
        shadowOf(picker).clickMenuItem(R.id.save);
        pickedFrom(picker, form);
        addMe(form, "审核人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        waitFor(list, "借阅人：张工");
        return list;
    }

    @Test
    public void aRequestIsListedWithItsCertificateAndWithdrawn() {
        Activity list = borrow();
        waitFor(list, "待审");
        tap(list, "借阅人：张工");
        Activity detail = open(nextStarted());
        waitFor(detail, "一级建造师");
        View flow = row(detail, "审核历史");
        // The review history must show both the submitter and today's date, which
        // LocalDate.toString gives in ISO form yyyy-MM-dd.
        settle(() -> find(flow, "张工") != null && find(flow, java.time.LocalDate.now().toString()) != null);
        menu(detail, "撤回");
        waitUntil(detail::isFinishing);
        waitFor(list, "草稿");
    }

    @Test
    public void theApproverPassesARequest() {
        borrow();
        Activity approvals = openMenu("办公", "审批");
        // The new request is looked for on the second tab, index 1, of the approvals screen.
        tab(approvals, 1);
        tap(waitFor(approvals, "的借阅申请"));
        Activity form = open(nextStarted());
        waitFor(form, "一级建造师");
        click(form, R.id.btn_pass);
        waitUntil(form::isFinishing);
        waitFor(openMenu("办公", "证书借阅"), "通过");
    }
}

/*
 * Tests the seal workflow. registerSeal creates a seal through 印章管理 with me as department and
 * keeper, and apply files a use request for it from 印章申请 with me as reviewer, returning the tabbed
 * screen. Each test chains these and then follows the request through listing, withdrawal, a
 * missing reason, lending and return, approval, or the register's return, history and delete.
 * Every seal gets number YZ-01, so seals are told apart only by the name each test passes.
 */
package com.rallanix.ui.oa.resource.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.rallanix.R;
import com.rallanix.bean.Department;
import com.rallanix.bean.User;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class SealTest extends ResTest {
    /** Registers a seal through 印章管理 and returns the list screen showing it. */
    static Activity registerSeal(String name, String state) {
        Activity list = openMenu("办公", "印章管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "印章编号", "YZ-01");
        fill(form, "印章名称", name);
        pick(form, "所属部门", bean(Department.class, ME));
        pick(form, "保管人", bean(User.class, ME));
        fill(form, "存放位置", "档案室");
        fill(form, "使用范围", "合同");
        choose(form, "启用状态", "启用");
        // The state is the 归档状态 choice; the lent-seal test passes 借出 so that the list offers 归还
        // for it.
        choose(form, "归档状态", state);
        save(form);
        waitUntil(form::isFinishing);
        // The wait is on the list opened before the form, so that list must show the new seal
        // without being reopened.
        waitFor(list, "印章名称：" + name);
        return list;
    }

    /** Applies for the seal from 印章申请's seal list; returns the screen with its tabs. */
    static Activity apply(String seal) {
        Activity tabs = openMenu("办公", "印章申请");
        waitFor(tabs, "印章名称：" + seal);
        tap(tabs, "申请");
        Activity form = open(nextStarted());
        pickDate(form, "用章时间");
        fill(form, "用章事由", "签合同");
        // Making me the reviewer is what lets theApproverPassesAnApplication find the request in
        // my own 审批 list.
        addMe(form, "审核人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        return tabs;
    }

    @Test
    public void aRegisteredSealIsListed() {
        Activity list = registerSeal("合同章", "归档");
        assertTrue(shows(list, "保管人：张工"));
        // The row's edit icon must be shown and have an image set.
        ImageView edit = (ImageView) onRow(list, "印章名称：合同章", R.id.iv_edit);
        assertTrue(edit.isShown() && edit.getDrawable() != null);
    }

    @Test
    public void anApplicationIsListedAsWaitingUnderMyApplications() {
        registerSeal("财务章", "归档");
        Activity tabs = apply("财务章");
        tap(tabs, "我的申请");
        waitFor(tabs, "用章人：张工");
        assertTrue(shows(tabs, "待审"));
    }

    @Test
    public void aWaitingApplicationIsWithdrawnToADraft() {
        registerSeal("法人章", "归档");
        Activity tabs = apply("法人章");
        tap(tabs, "我的申请");
        waitFor(tabs, "待审");
        // The 撤回 action is reached by a swipe on the screen before it is tapped; the request then
        // reads 草稿.
        swipe(tabs.getWindow().getDecorView());
        tap(tabs, "撤回");
        waitFor(tabs, "草稿");
    }

    @Test
    public void anApplicationNeedsItsReason() {
        // A seal is registered so the request form can be filled, but the reason is left blank:
        // the commit must be refused with a toast and the form must stay open.
        registerSeal("部门章", "归档");
        Activity tabs = openMenu("办公", "印章申请");
        tap(tabs, "申请");
        Activity form = open(nextStarted());
        pickDate(form, "用章时间");
        addMe(form, "审核人");
        click(form, R.id.btn_commit);
        assertEquals("请输入用章事由", toastText());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theKeeperLendsTheSealOfAnApplicationAndTakesItBack() {
        registerSeal("项目章", "归档");
        Activity tabs = apply("项目章");
        tap(tabs, "我的管理");
        tap(tabs, "未借出");
        Activity record = open(nextStarted());
        pickDate(record, "实际用章时间");
        save(record);
        waitUntil(record::isFinishing);
        tap(tabs, "已借出");
        record = open(nextStarted());
        pickDate(record, "实际归还时间");
        save(record);
        waitUntil(record::isFinishing);
        waitFor(tabs, "已归还");
    }

    @Test
    public void theApproverPassesAnApplication() {
        registerSeal("技术章", "归档");
        apply("技术章");
        Activity approvals = openMenu("办公", "审批");
        tab(approvals, 1);
        // The view that waitFor returns for the request text is tapped to open the approval form.
        tap(waitFor(approvals, "的用章申请"));
        Activity form = open(nextStarted());
        row(form, "审核人");
        click(form, R.id.btn_pass);
        waitUntil(form::isFinishing);
        Activity tabs = openMenu("办公", "印章申请");
        tap(tabs, "我的申请");
        waitFor(tabs, "通过");
    }

    @Test
    public void theRegisterTakesBackALentSealShowsItsHistoryAndDeletesIt() {
        registerSeal("借出章", "借出");
        apply("借出章");
        Activity list = openMenu("办公", "印章管理");
        // Returning the lent seal sets its state to 归档 and removes the 归还 action from the list.
        tap(list, "归还");
        affirm();
        waitFor(list, "归档");
        assertFalse(shows(list, "归还"));
        tap(list, "使用记录");
        Activity history = open(nextStarted());
        waitFor(history, "用章人：张工");
        // Deleting asks for confirmation, and settle waits until the seal's name has left the
        // list.
        tap(list, "删除");
        affirm();
        settle(() -> !shows(list, "借出章"));
    }
}

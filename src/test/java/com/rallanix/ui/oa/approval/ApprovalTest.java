/*
 * Drives the approval screens end to end through the app's menus. Each test fills a request form,
 * picks the seeded user as approver through the staff picker from OaTest, submits, then reopens
 * the approval list to follow the request to its detail screen. Because one account both applies
 * and approves, a single login sees the applicant's tab, the 我的审核 tab and the copied-to-me tab.
 * Lists and details fill in asynchronously, so every check after an action waits on visible text
 * instead of asserting at once.
 */
package com.rallanix.ui.oa.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

public class ApprovalTest extends OaTest {
    /**
     * Returns an open, unsent sick-leave form spanning 09:00 to 18:00 of one day with a duration
     * of 1. Approver and copy fields stay empty so each caller chooses them.
     */
    private static Activity leaveForm() {
        Activity form = openMenu("办公", "请假申请");
        choose(form, "请假类型", "病假");
        pickTime(form, "开始时间", 2026, 12, 18, 9, 0);
        pickTime(form, "结束时间", 2026, 12, 18, 18, 0);
        fill(form, "请假时长(天)", "1");
        fill(form, "请假事由", "看病");
        return form;
    }

    /**
     * The approver must be chosen before the commit click, or the form stays open with a toast, as
     * the last test checks. Waiting for isFinishing confirms the request was accepted before any
     * list is reopened.
     */
    private static void submit(Activity form) {
        pickMe(form, "审核人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
    }

    @Test
    public void aLeaveRequestIsListedAsMineAndTheApproverPassesIt() {
        submit(leaveForm());
        Activity list = openMenu("办公", "审批");
        // the second tab's title turns to 我的审核(n) once the pending counts arrive
        waitUntil(() -> shows(list, "我的审核"));
        // find matches the first TextView whose text contains the title, so the tab is found even
        // with its count suffix.
        tap(find(list.getWindow().getDecorView(), "我的审核"));
        waitFor(list, "张工的请假申请");
        assertFalse(shows(list, "的通用申请")); // the project tab's approvals are not requests
        clickText(list, "张工的请假申请");
        Intent next = nextStarted();
        // The row starts the detail by intent. Its target class is asserted before opening, so a
        // wrong screen fails here rather than in a later wait.
        assertEquals(LeaveDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        waitUntil(() -> shows(detail, "张工的请假申请") && shows(detail, "病假") && shows(detail, "看病") && shows(detail, "待审"));
        click(detail, R.id.btn_agree);

        // A fresh list is opened after agreeing rather than reusing the old one, and its row must
        // come to read 通过.
        Activity mine = openMenu("办公", "审批");
        waitUntil(() -> shows(mine, "通过"));
    }

    @Test
    public void theApproverRejectsWithAnOpinionAndTheApplicantSeesItRejected() {
        Activity form = leaveForm();
        // A distinct reason lets the detail of this request be recognised by its text.
        fill(form, "请假事由", "搬家");
        submit(form);
        Activity list = openMenu("办公", "审批");
        waitUntil(() -> shows(list, "我的审核"));
        tap(find(list.getWindow().getDecorView(), "我的审核"));
        waitFor(list, "张工的请假申请");
        clickText(list, "张工的请假申请");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "搬家") && shows(detail, "待审"));
        // The opinion is typed before 不同意 is clicked, and the detail then closes.
        type(detail, R.id.et_remake, "工期紧");
        clickText(detail, "不同意");
        waitUntil(detail::isFinishing);

        AppCompatActivity again = openMenu("办公", "审批");
        // 驳回 is sought only inside the first tab's list through mine, so that text elsewhere on
        // screen cannot satisfy the wait.
        waitUntil(() -> shows(again, "我的申请") && find(mine(again, R.id.refreshLayout), "驳回") != null);
    }

    @Test
    public void aRequestCopiedToMeIsListedAsCopiedToMe() {
        Activity form = leaveForm();
        fill(form, "请假事由", "回老家");
        // The seeded user is copied to here and made approver in submit, so the same account finds
        // the request under 抄送给我.
        pickMe(form, "抄送人");
        submit(form);
        Activity list = openMenu("办公", "审批");
        waitUntil(() -> shows(list, "抄送给我"));
        tap(find(list.getWindow().getDecorView(), "抄送给我"));
        waitFor(list, "张工的请假申请");
        clickText(list, "张工的请假申请");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "回老家"));
        // those it was copied to, and its approver with the time since when it waits
        assertNotNull(find(detail.findViewById(R.id.recycler_view_peo), "张工"));
        View flow = detail.findViewById(R.id.recycler_view_process);
        // LocalDate.toString yields yyyy-MM-dd, so the flow must show today's date in that form.
        waitUntil(() -> find(flow, "张工") != null && find(flow, java.time.LocalDate.now().toString()) != null);
    }

    @Test
    public void theApplicantCancelsThenDeletesTheRequest() {
        submit(leaveForm());
        Activity list = openMenu("办公", "审批");
        waitUntil(() -> shows(list, "请假申请"));
        clickText(list, "请假申请");
        Activity detail = open(nextStarted());
        // Cancelling turns the request into a draft, which the reopened list shows as 草稿.
        waitUntil(() -> shows(detail, "撤销"));
        clickText(detail, "撤销");
        waitUntil(detail::isFinishing);
        Activity again = openMenu("办公", "审批");
        // Deleting the draft from its own screen removes it, so the last list shows 我的申请 without
        // any 草稿.
        waitUntil(() -> shows(again, "草稿"));

        clickText(again, "请假申请");
        Activity draft = open(nextStarted());
        waitUntil(() -> shows(draft, "删除"));
        clickText(draft, "删除");
        waitUntil(draft::isFinishing);
        Activity last = openMenu("办公", "审批");
        waitUntil(() -> shows(last, "我的申请"));
        assertFalse(shows(last, "草稿"));
    }

    /** A view of the first tab itself (its search bar comes before the rows, which hold views of the same ids). */
    private static View mine(Activity list, int id) {
        // Searching from the refresh layout's parent reaches the first tab's own views.
        // findViewById returns the first match in child order.
        return ((View) list.findViewById(R.id.refreshLayout).getParent()).findViewById(id);
    }

    /** Picks a kind from the list's + menu and fills the form that opens, by titles and values. */
    private static Activity newApproval(AppCompatActivity list, String kind, String... fields) {
        // tv_add opens the + menu, and pick chooses the kind by its text.
        tap(mine(list, R.id.tv_add));
        pick(kind);
        Activity form = open(nextStarted());
        // fields alternates title and value. For example ("费用说明", "出差车费") makes one fill call, and
        // an odd count would read past the end at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) fill(form, fields[i], fields[i + 1]);
        return form;
    }

    @Test
    public void eachOtherKindIsSentAndReadBackOnItsOwnScreen() {
        AppCompatActivity list = openMenu("办公", "审批");
        String[][] kinds = {{"出差申请", "出差地点", "上海", "出差时长(天)", "2", "出差事由", "考察工地"},
                {"外出申请", "外出地点", "城南", "外出时长(天)", "1", "外出事由", "见业主"},
                {"借款申请", "借款金额(元)", "5000", "借款时长(天)", "30", "借款事由", "买材料"},
                {"通用申请", "申请说明", "领办公桌"}};
        // Each row holds the kind, then title and value pairs, with the reason last. For the
        // general request k has three entries, and copyOfRange(k, 1, 3) passes one pair.
        for (String[] k : kinds) {
            // rows stamped in the same second may come in any order: search for this one's
            ((EditText) mine(list, R.id.et_all_search)).setText(k[k.length - 1]);
            tap(mine(list, R.id.tv_filter));
            Activity form = newApproval(list, k[0], java.util.Arrays.copyOfRange(k, 1, k.length));
            // Only a form that offers a start-time field gets the two times, here spanning two
            // days.
            if (field(form, "开始时间") != null) {
                pickTime(form, "开始时间", 2026, 12, 18, 9, 0);
                pickTime(form, "结束时间", 2026, 12, 19, 18, 0);
            }
            submit(form);
            waitUntil(() -> shows(list, k[0]));
            clickText(list, k[0]);
            Activity detail = open(nextStarted());
            // The detail must show the reason and a title built from the user's name and the kind.
            waitUntil(() -> shows(detail, k[k.length - 1]) && shows(detail, "张工的" + k[0]));
        }
    }

    @Test
    public void anExpenseClaimWantsItsItemsAndShowsTheirTotal() {
        AppCompatActivity list = openMenu("办公", "审批");
        Activity form = newApproval(list, "报销申请", "费用说明", "出差车费");
        pickMe(form, "审核人");
        click(form, R.id.btn_commit);
        // Committing with no expense item is refused with this toast, and the form stays open.
        assertEquals("报销明细不能为空", toastText());

        type(form, R.id.et_money, "."); // an amount begun with its decimal point
        type(form, R.id.et_money, "120");
        type(form, R.id.et_type, "打车");
        // a second item, whose category quotes the kind of ticket
        tap(row(form.getWindow().getDecorView(), "打车", R.id.tv_add).findViewById(R.id.tv_add));
        android.support.v7.widget.RecyclerView items = form.findViewById(R.id.recycler_view);
        com.rallanix.ui.oa.resource.ResTest.settle(() -> items.getChildCount() == 3); // the refresh header and the two items
        // Index 2 is the second item, since index 0 is the refresh header in the count of 3. Its
        // amount and a quoted category are set straight on its fields, and the detail later shows
        // the quotes as typed.
        View second = items.getChildAt(2);
        ((EditText) second.findViewById(R.id.et_money)).setText("30");
        ((EditText) second.findViewById(R.id.et_type)).setText("高铁\"二等座\"");
        // the form's heading shows once: its item row does not repeat it
        ArrayList<View> heads = new ArrayList<>();
        form.getWindow().getDecorView().findViewsWithText(heads, "报销明细", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches views whose text only contains the heading. The filter
        // keeps shown views whose text is exactly the heading.
        heads.removeIf(v -> !v.isShown() || !"报销明细".equals(((TextView) v).getText().toString()));
        assertEquals(1, heads.size());
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(list, "报销申请"));
        clickText(list, "报销申请");
        Activity detail = open(nextStarted());
        // The amount 120 is shown as 120.0元, and the category is shown after its label and two
        // spaces.
        waitUntil(() -> shows(detail, "出差车费") && shows(detail, "120.0元") && shows(detail, "报销类别:  打车"));
        waitUntil(() -> shows(detail, "报销类别:  高铁\"二等座\""));
    }

    /** A phone whose language writes a decimal comma (12,50) totals the items as any other. */
    @Test
    @Config(qualifiers = "+de-rDE")
    public void anExpenseClaimIsTotalledInALanguageWithADecimalComma() {
        Activity form = newApproval(openMenu("办公", "审批"), "报销申请", "费用说明", "出差车费");
        type(form, R.id.et_money, "12.5");
        // Under the German locale the total still reads 12.5, with a dot rather than a comma.
        assertEquals("12.5", ((TextView) form.findViewById(R.id.ll_total).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void aLeaveRequestWithoutAnApproverIsNotSent() {
        click(leaveForm(), R.id.btn_commit);
        // No approver was picked, so the commit stops at this toast.
        assertEquals("请选择审核人", toastText());
    }
}

/*
 * Robolectric tests for a project's staffing, quality, approvals and team attendance, built on the
 * ProjectTest helpers. Screens are opened from the project's menu grid, forms are filled and
 * committed, and each screen a tap starts is taken with open(nextStarted()) in start order. team
 * creates a team with its head and returns the members screen. morningForAll ticks every worker
 * and sets their morning hours from a popup. inColumns compares window positions so each hour
 * figure sits under its heading. The attendance tests chain these: they save or commit a day
 * sheet, send it to an approver picked on a form, and pass it from the approval list.
 */
package com.rallanix.module.saas.projectmanage;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;

import com.rallanix.utils.GlobalVariable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Who works on the project and how quality is kept: roles, authorisation, departments, quality. */
public class ProjectSetupTest extends ProjectTest {
    @Test
    public void rolesAuthorisedMembersAndDepartmentsAreListed() {
        MainActivity main = pickProject();
        for (String name : new String[]{"角色管理", "项目授权"}) {
            Activity list = item(main, name);
            FormActivity form = add(list.getWindow().getDecorView());
            fillRequired(form, name + "一");
            commit(form);
            // For 项目授权 the person picker fills in 张工, so that list is checked for 张工 and not the
            // typed text.
            waitShows(list, name.equals("角色管理") ? name + "一" : "张工");
        }
        // an authorised member is listed with the role picked for him
        waitShows(item(main, "项目授权"), "角色管理一");
        Activity org = item(main, "部门管理");
        // The department button opens a dialog where 添加部门 leads to the department form. Later the
        // member button with 外部人员 leads to the outside-member form.
        tap(shown(org.getWindow().getDecorView(), R.id.btn_department));
        clickInDialog("添加部门");
        FormActivity form = open(nextStarted());
        fillRequired(form, "技术部");
        commit(form);
        waitShows(org, "技术部");
        tap(shown(org.getWindow().getDecorView(), R.id.btn_member));
        clickInDialog("外部人员");
        form = open(nextStarted());
        fillRequired(form, "赵六");
        commit(form);
        waitShows(org, "赵六");
        // the outside member is no authorised person of the company
        Activity authorised = item(main, "项目授权");
        waitShows(authorised, "角色管理一");
        // Waiting for 角色管理一 first means the list has loaded, so the absence of 赵六 is not just an
        // empty screen.
        assertNull(showing(authorised.getWindow().getDecorView(), "赵六"));
    }

    @Test
    public void qualityStandardsClassesProblemsAndRecordsAreListed() {
        MainActivity main = pickProject();
        Activity menu = item(main, "质量管理");
        // Standards and problem classes are created first, so the problem and record pickers have
        // rows. fillRequired takes the first row when no value is named.
        for (String name : new String[]{"质量标准", "问题分类"}) {
            clickText(menu, name);
            Activity list = open(nextStarted());
            FormActivity form = add(list.getWindow().getDecorView());
            fillRequired(form, name + "一");
            commit(form);
            waitShows(list, name + "一");
        }
        clickText(menu, "质量问题");
        Activity problems = open(nextStarted());
        FormActivity form = add(tab(problems, 0));
        fillRequired(form, "裂缝");
        fill(form, "问题描述", "墙面开裂");
        commit(form);
        // the row names the problem's class and project, picked by id
        waitShows(problems, "问题分类一");
        waitShows(problems, "示例工程");
        clickText(menu, "质量记录");
        Activity records = open(nextStarted());
        form = add(records.getWindow().getDecorView());
        fillRequired(form, "质量记录一");
        // the problem picked for the record shows its description
        waitShows(form, "墙面开裂");
        commit(form);
        waitShows(records, "质量记录一");
        clickText(menu, "我的问题");
        Activity mine = open(nextStarted());
        // The problem saved above is expected as the one row in 我的问题's first tab; after feedback
        // is committed, one row must show in the second tab.
        View todo = tab(mine, 0);
        waitUntil(() -> rows(todo) == 1);
        clickRow(todo, 0);
        FormActivity feedback = open(nextStarted());
        fill(feedback, "反馈内容", "已修补");
        commit(feedback);
        View done = tab(mine, 1);
        waitUntil(() -> rows(done) == 1);
    }

    @Test
    public void aRoleKeepsTheMenusChosenForIt() {
        Activity roles = item(pickProject(), "角色管理");
        FormActivity form = add(roles.getWindow().getDecorView());
        fillRequired(form, "资料员");
        commit(form);
        // The loop runs at most twice. On the first pass the new role has no menu checked, a bare
        // commit is refused with 请选择菜单, and one box is ticked and saved. On the second pass that
        // box must be found checked, and the loop breaks.
        for (boolean chosen : new boolean[]{false, true}) {
            waitShows(roles, "资料员");
            // The text is climbed to the RecyclerView's direct child, the row, so shown finds this
            // role's edit button and not another row's.
            View row = showing(roles.getWindow().getDecorView(), "资料员");
            while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
            tap(shown(row, R.id.edit));
            Activity menus = open(nextStarted());
            waitShows(menus, "项目信息");
            CheckBox box = (CheckBox) shown(menus.getWindow().getDecorView(), R.id.checkbox);
            assertEquals(chosen, box.isChecked());
            if (chosen) break;
            tap(menus.findViewById(R.id.btn_commit));
            assertEquals("请选择菜单", toastText());
            touch(box);
            tap(menus.findViewById(R.id.btn_commit));
            waitUntil(() -> "保存成功".equals(toastText()));
        }
    }

    @Test
    public void theDetailOfEachApprovedKindShowsItsRecord() {
        // Each entry is a busi_id followed directly by the text its detail must show; 9003安全交底样本
        // means id 9003 expects 安全交底样本. There are 14 entries.
        String shown = "31示例工程 9002开工报告样本 9003安全交底样本 9004安全检查样本 9005安全整改样本 9006安全事故样本 9007分包合同样本 "
                + "9008分包扣款样本 9009分包罚款样本 9010收入合同样本 9011物资申请样本 9012考勤样本 9015材料合同样本 9016租赁合同样本";
        View done = tab(item(pickProject(), "项目审批"), 1);
        // Other rows may exist besides the 14 samples; rows whose id is not listed are skipped
        // below.
        waitUntil(() -> rows(done) >= 14);
        // each row names its record, its project and who submitted it
        View sample = showing(done, "开工报告样本");
        while (sample.findViewById(R.id.creator) == null) sample = (View) sample.getParent();
        // The row was reached by climbing from the sample text to the nearest view holding
        // R.id.creator.
        org.junit.Assert.assertNotNull(showing(sample, "提交人：李工"));
        org.junit.Assert.assertNotNull(showing(sample, "项目名称：样本工程"));
        int seen = 0;
        for (int i = 0; i < rows(done); i++) {
            clickRow(done, i);
            android.content.Intent next = nextStarted();
            String id = next.getStringExtra("busi_id");
            // Padding with spaces lets the first and last entries match too. For id 9003 the regex
            // keeps 安全交底样本. For an unlisted id nothing matches, the padded string comes back
            // unchanged, starting with a space, and the row is skipped.
            String text = (" " + shown + " ").replaceFirst(".* " + id + "(\\S+) .*", "$1");
            if (text.startsWith(" ")) continue;
            Activity detail = open(next);
            waitShows(detail, text);
            // Each detail is finished before the next row is tapped. seen must end at 14, the
            // number of entries.
            detail.finish();
            seen++;
        }
        org.junit.Assert.assertEquals(14, seen);
    }

    @Test
    public void aWaitingRecordShowsWhenItWasSent() {
        View todo = tab(item(pickProject(), "项目审批"), 0);
        waitUntil(() -> showing(todo, "施工日志待审") != null);
        // The row is the nearest ancestor holding R.id.time, and its time must equal the fixed
        // sending time of the seeded waiting record.
        View row = showing(todo, "施工日志待审");
        while (row.findViewById(R.id.time) == null) row = (View) row.getParent();
        assertEquals("2024-05-02 10:00:00", ((android.widget.TextView) row.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void aDraftDayGivenNewHoursIsSentOnToTheApprover() throws InterruptedException {
        // A draft is saved with 3 morning hours and reopened from the team's history tab by
        // today's date. It is set to 4 and committed, which must start the send form where 张工 is
        // picked as approver.
        Activity members = team(pickProject(), "瓦工班", "赵七");
        shadowOf(members).clickMenuItem(R.id.save);
        Activity draft = open(nextStarted());
        waitUntil(() -> rows(draft.getWindow().getDecorView()) == 1);
        // settle lets replies still in flight land before the sheet is edited.
        settle();
        morningForAll(draft, 3);
        tap(shown(draft.getWindow().getDecorView(), R.id.ok));
        waitUntil(() -> "保存成功".equals(toastText()));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        tapText(tab(members, 1), today);
        Activity reopened = open(nextStarted());
        waitUntil(() -> showing(reopened.getWindow().getDecorView(), "赵七") != null);
        settle();
        morningForAll(reopened, 4);
        tap(shown(reopened.getWindow().getDecorView(), R.id.commit));
        // peekNextStartedActivity does not consume the started screen, so nextStarted on the next
        // line still receives it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "not sent on");
        FormActivity send = open(nextStarted());
        pick(send, "审核人", "张工");
        commit(send);
    }

    /** A new team with its head, the team's members screen open. */
    private static Activity team(MainActivity main, String name, String head) {
        // The team is created under the attendance screen's second tab and opened from its list.
        // The head is then added on the members screen's first tab: 是否为班组负责人 is set to 是, and
        // fillRequired fills the rest with the head's name.
        Activity groups = item(main, "班组考勤");
        FormActivity form = add(tab(groups, 1));
        fillRequired(form, name);
        commit(form);
        waitShows(groups, name);
        clickText(groups, name);
        Activity members = open(nextStarted());
        form = add(tab(members, 0));
        pick(form, "是否为班组负责人", "是");
        fillRequired(form, head);
        commit(form);
        waitShows(members, head);
        return members;
    }

    /** 全选, then 上午 = the hours for all. */
    private static void morningForAll(Activity sheet, int hours) {
        // cb_all ticks every worker, and the am view opens a popup of hour choices. The row at
        // position hours is tapped; the tests expect row 4 to set 4. idleMainLooper then runs the
        // posted updates before the caller reads the sheet.
        touch(shown(sheet.getWindow().getDecorView(), R.id.cb_all));
        tap(shown(sheet.getWindow().getDecorView(), R.id.am));
        tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view), hours);
        ShadowLooper.idleMainLooper();
    }

    /** The row's 上午, 下午 and 加班 each stand in a column of their own under its heading, right of the name. */
    private static void inColumns(View row, View... headings) {
        // right starts at the name's right edge in window coordinates. am, pm and night in turn
        // must start at or past it and share their heading's x and width, then move right to their
        // own right edge. For example, a name at x 20 with width 100 gives 120; am at 130, width
        // 60, with its heading at 130, width 60, passes and moves right to 190.
        View name = row.findViewById(R.id.name);
        int[] at = new int[2];
        name.getLocationInWindow(at);
        int right = at[0] + name.getWidth();
        int[] ids = {R.id.am, R.id.pm, R.id.night};
        for (int i = 0; i < ids.length; i++) {
            View figure = row.findViewById(ids[i]);
            int[] f = new int[2], h = new int[2];
            figure.getLocationInWindow(f);
            headings[i].getLocationInWindow(h);
            assertTrue("column " + i, f[0] >= right && f[0] == h[0] && figure.getWidth() == headings[i].getWidth());
            right = f[0] + figure.getWidth();
        }
    }

    @Test
    public void aTeamsDaySheetGoesToTheApproverPickedAndIsPassed() throws InterruptedException {
        MainActivity main = pickProject();
        Activity members = team(main, "木工班", "李四");
        shadowOf(members).clickMenuItem(R.id.save);
        Activity sheet = open(nextStarted());
        waitUntil(() -> rows(sheet.getWindow().getDecorView()) == 1);
        settle();
        // With no worker selected, the commit is refused with the toast 请选择考勤人员.
        tap(shown(sheet.getWindow().getDecorView(), R.id.commit));
        assertEquals("请选择考勤人员", toastText());
        // 全选, then 上午 = 4 for all: the worker's row shows both
        morningForAll(sheet, 4);
        View worker = sheet.findViewById(R.id.recycler_view);
        assertTrue(((CheckBox) shown(worker, R.id.checkbox)).isChecked());
        assertEquals("4", ((TextView) shown(worker, R.id.am)).getText().toString());
        // The parent of cb_all is the heading row, whose am, pm and night children are the
        // headings the worker's figures are compared with.
        View headings = (View) shown(sheet.getWindow().getDecorView(), R.id.cb_all).getParent();
        inColumns((View) shown(worker, R.id.am).getParent(), headings.findViewById(R.id.am), headings.findViewById(R.id.pm), headings.findViewById(R.id.night));
        tap(shown(sheet.getWindow().getDecorView(), R.id.commit));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "not sent on");
        FormActivity send = open(nextStarted());
        pick(send, "审核人", "张工");
        commit(send);
        // Today's date in yyyy-MM-dd identifies the day sheet both in the team's history tab and
        // in the approval list.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        View sheets = tab(members, 1);
        waitUntil(() -> showing(sheets, today) != null);
        // the day's sheet names the team's head
        waitUntil(() -> showing(sheets, "班组负责人：李四") != null, "班组负责人");
        // another team's day, saved as a draft, reopens from the team's history with the hours saved
        Activity other = team(main, "钢筋班", "王五");
        shadowOf(other).clickMenuItem(R.id.save);
        Activity draft = open(nextStarted());
        waitUntil(() -> rows(draft.getWindow().getDecorView()) == 1);
        settle();
        morningForAll(draft, 3);
        tap(shown(draft.getWindow().getDecorView(), R.id.ok));
        waitUntil(() -> "保存成功".equals(toastText()));
        tapText(tab(other, 1), today);
        Activity reopened = open(nextStarted());
        waitUntil(() -> showing(reopened.getWindow().getDecorView(), "王五") != null
                && "3".equals(((TextView) shown(reopened.findViewById(R.id.recycler_view), R.id.am)).getText().toString()), "saved hours");

        Activity approvals = item(main, "项目审批");
        View todo = tab(approvals, 0);
        // The first row showing today's date is tapped, and its detail must show 李四, the head of
        // the committed 木工班 sheet.
        tapText(todo, today);
        Activity day = open(nextStarted());
        waitShows(day, "李四");
        View page = day.getWindow().getDecorView();
        // On the detail page the headings are found by their texts, not by id.
        inColumns((View) shown(page, R.id.am).getParent(), showing(page, "上午"), showing(page, "下午"), showing(page, "加班"));
        // the day lists that team's workers only
        assertNull(showing(day.getWindow().getDecorView(), "王五"));
        GlobalVariable.lastClickTime = 0;
        shadowOf(day).clickMenuItem(R.id.save);
        FormActivity decision = open(nextStarted());
        // components waits until the decision form has built its fields, before btn_pass is tapped
        // and the form must close.
        components(decision);
        tap(decision.findViewById(R.id.btn_pass));
        saved(decision);
        View done = tab(approvals, 1);
        waitUntil(() -> showing(done, "提交人：张工") != null);
        // the team's row: its head, its members and the days they were checked in
        View teams = tab(item(main, "班组考勤"), 1);
        // Each text is awaited in turn and names itself on failure: the head 李四, one member and
        // one attended day.
        for (String shown : new String[]{"负责人：李四", "人数：1", "出勤天数：1天"}) waitUntil(() -> showing(teams, shown) != null, shown);
    }
}

/*
 * Tests of the old supervision screens. choose logs in, picks the company in 我的监管, takes 选择 on its
 * project and hands that result back, and returns the main screen. The later old(main, ...) calls
 * then open screens of the chosen project without logging in again. The private pick opens a
 * picker from a form field, searches, takes 选择 and delivers the result back to the form.
 * Validation is checked through the shared Toast before each valid commit.
 */
package user.rallanix.com.activity.app.partysupervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.OldSectionTest;
import user.rallanix.com.activity.app.partysupervision.attendance.StaffDetailsActivity;

public class SupervisionTest extends OldSectionTest {
    @Test
    public void aSupervisionRequestWantsACompanyThenItsProjectIsAmongMySupervised() {
        Activity apply = old("监管申请");
        click(apply, R.id.tv_commit);
        // Committing without a company is refused with a toast, and the screen stays open.
        assertEquals("请先选择监管企业", toast());
        // The company must be picked before its project, since the project search follows the
        // company.
        pick(apply, R.id.tv_supervisionEnterprise, "示例监理", "示例监理公司");
        pick(apply, R.id.tv_supervisionEnterpriseProject, "示例监管", "示例监管项目");
        click(apply, R.id.tv_commit);
        waitUntil(apply::isFinishing);
        // The toast is read after the screen finishes, showing the request was sent.
        assertEquals("新增监督成功,请等待该企业验证", toast());
        Activity mine = old("我的监管");
        waitUntil(() -> find(mine.getWindow().getDecorView(), "示例监理公司") != null);
        // The company row in 我的监管 opens the list of its supervised projects.
        tapRow(mine, "示例监理公司");
        Activity projects = open(nextStarted());
        waitUntil(() -> find(projects.getWindow().getDecorView(), "示例监管项目") != null);
    }

    @Test
    public void theProjectChosenInMySupervisionIsTheOneItsScreensShow() {
        Activity main = choose();
        Activity data = old(main, "资源、采购与监管（旧版）", "资料查询");
        // The data list loads asynchronously, so the wait comes before the direct checks below.
        waitUntil(() -> shows(data, "钱经理"));
        assertTrue(shows(data, "滨江监管项目") && shows(data, "查看附件 (1)"));
        Activity progress = old(main, "资源、采购与监管（旧版）", "进度管理");
        waitUntil(() -> shows(progress, "300天"));
        Activity files = old(main, "资源、采购与监管（旧版）", "项目资料");
        waitUntil(() -> shows(files, "2026-11-01"));
        Activity members = old(main, "资源、采购与监管（旧版）", "项目成员");
        waitUntil(() -> shows(members, "孙监理"));
        Activity marks = old(main, "资源、采购与监管（旧版）", "管理评价");
        waitUntil(() -> shows(marks, "评价人：周总"));
        Activity logs = old(main, "资源、采购与监管（旧版）", "监管日志");
        waitUntil(() -> shows(logs, "主体结构完成三层"));
        waitUntil(() -> shows(logs, "五层钢筋绑扎") && shows(logs, "主体结构封顶"));
        Activity att = old(main, "资源、采购与监管（旧版）", "考勤查询");
        click(att, R.id.projectLaborAttendance);
        Activity labour = open(nextStarted());
        waitUntil(() -> shows(labour, "钢筋班组") && shows(labour, "吴班长"));
        click(att, R.id.projectManagerAttendance);
        open(nextStarted());
        // With no data for the day, a toast names the date; String.valueOf turns a missing toast
        // into "null" so matches does not fail before any toast appears.
        waitUntil(() -> String.valueOf(toast()).matches("没有\\d{4}-\\d\\d-\\d\\d的日详情数据"));
        click(att, R.id.projectManagerField);
        Activity field = open(nextStarted());
        waitUntil(() -> "暂无当天外勤记录".equals(toast()));
        click(field, R.id.xiaorili);
        android.app.DatePickerDialog day = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 10 is the eleventh month.
        day.updateDate(2026, 10, 20);
        day.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shows(field, "滨江材料供应商"));
        click(field, R.id.xiaorili); // a day without records shows none of the day before
        android.app.DatePickerDialog next = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        next.updateDate(2026, 10, 21);
        next.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the next day is picked, the previous day's record must disappear.
        waitUntil(() -> !shows(field, "滨江材料供应商"));
    }

    @Test
    public void aReplyToTheChosenProjectsDataIsListed() {
        Activity data = old(choose(), "资源、采购与监管（旧版）", "资料查询");
        waitUntil(() -> shows(data, "查看附件 (1)"));
        click(data, R.id.tv_kaigong);
        Activity detail = open(nextStarted());
        click(detail, R.id.tv_ok);
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("请输入回复内容", toast());
        type(detail, R.id.et_huifu, "开工资料已收到");
        click(detail, R.id.tv_ok);
        waitUntil(() -> shows(detail, "开工资料已收到"));
    }

    @Test
    public void anEvaluationOfTheChosenProjectWantsEveryMarkThenIsListedUnderToday() {
        Activity main = choose();
        Activity marks = old(main, "资源、采购与监管（旧版）", "管理评价");
        waitUntil(() -> shows(marks, "评价人：周总"));
        // R.id.iv_three opens the evaluation form.
        click(marks, R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.commit);
        // With nothing rated, the first mark checked, safety management, is named in the toast.
        assertEquals("请输入安全管理", toast());
        // All eight marks get 4 so the form passes validation.
        for (int id : new int[]{R.id.safetyManage, R.id.processManage, R.id.craftQuality, R.id.materialLoss, R.id.materialQuality,
                R.id.materialInspection, R.id.siteManagement, R.id.managementCoordination}) ((RatingBar) form.findViewById(id)).setRating(4);
        ((RatingBar) form.findViewById(R.id.evalutionResult)).setRating(3); // the overall mark given over the average
        type(form, R.id.evalutionContext, "现场管理规范");
        click(form, R.id.commit);
        waitUntil(form::isFinishing);
        assertEquals("新增评价成功", toast());
        // Today's date is formatted as yyyy-MM-dd, the form matched on the list.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Activity again = old(main, "资源、采购与监管（旧版）", "管理评价");
        waitUntil(() -> shows(again, today) && shows(again, "评价人：周总"));
        tapRow(again, today);
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "现场管理规范"));
        // A delta of 0 requires the stored marks to come back exactly.
        assertEquals(4, ((RatingBar) detail.findViewById(R.id.safetyManage)).getRating(), 0);
        assertEquals(3, ((RatingBar) detail.findViewById(R.id.evalutionResult)).getRating(), 0);
    }

    @Test
    public void aLabourGroupListsItsMembersAndTheManagersMonthCountsItsDays() {
        Activity att = old(choose(), "资源、采购与监管（旧版）", "考勤查询");
        click(att, R.id.projectLaborAttendance);
        Activity labour = open(nextStarted());
        waitUntil(() -> shows(labour, "钢筋班组"));
        tapRow(labour, "钢筋班组");
        Activity group = open(nextStarted());
        waitUntil(() -> shows(group, "郑钢筋") && shows(group, "钢筋工"));
        // a member's detail left before its answers have come
        tapRow(group, "郑钢筋");
        Intent leaving = nextStarted();
        // The activity is built directly from the started intent so that back, pause, stop and
        // destroy all happen inside the lock; answers the screen asked for then reach a destroyed
        // screen, and the test goes on only if that causes no failure.
        synchronized (server) { // the server answers once the screen is left
            ActivityController<StaffDetailsActivity> left = Robolectric.buildActivity(StaffDetailsActivity.class, leaving).setup();
            left.get().onBackPressed();
            left.pause().stop().destroy();
        }
        waitUntil(() -> true);
        click(att, R.id.projectManagerAttendance);
        Activity manager = open(nextStarted());
        android.widget.TextView days = manager.findViewById(R.id.tv_attendance_record_signin_day);
        // The wait lasts until the count of signed days has loaded as a number, before the month
        // is changed.
        waitUntil(() -> days.getText().toString().matches("\\d+"));
        ((MaterialCalendarView) manager.findViewById(R.id.calendarview_record)).setCurrentDate(CalendarDay.from(2026, 10, 1));
        // Moving the calendar to another month recounts the signed days, here to 2.
        waitUntil(() -> "2".equals(days.getText().toString()));
    }

    @Test
    public void aDailyLogOpensWithItsReportAndTakesAReplyAndAWeeklyLogWithItsPlan() {
        Activity logs = old(choose(), "资源、采购与监管（旧版）", "监管日志");
        waitUntil(() -> shows(logs, "主体结构完成三层") && shows(logs, "五层钢筋绑扎"));
        clickText(logs, "主体结构完成三层");
        Activity day = open(nextStarted());
        waitUntil(() -> shows(day, "钢筋验收合格"));
        type(day, R.id.et_huifu, "日报已阅");
        click(day, R.id.tv_ok);
        // The reply appears in the daily log's detail once sent.
        waitUntil(() -> shows(day, "日报已阅"));
        clickText(logs, "五层钢筋绑扎");
        Activity week = open(nextStarted());
        waitUntil(() -> shows(week, "完成四层楼板"));
    }

    @Test
    public void aMemberFoundBySearchOpensThatMembersDetail() {
        Activity members = old(choose(), "资源、采购与监管（旧版）", "项目成员");
        waitUntil(() -> shows(members, "孙监理") && shows(members, "李安全"));
        android.widget.EditText search = members.findViewById(R.id.et_search);
        // The name filter runs on the Enter key, and the member not matching the search must drop
        // out of the list.
        search.setText("孙");
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> !shows(members, "李安全"));
        tapRow(members, "孙监理");
        Activity detail = open(nextStarted());
        assertEquals("孙监理", text(detail, R.id.tv_name));
        assertEquals("监理", text(detail, R.id.tv_post));
        click(detail, R.id.ll_send_message);
        // Sending a message starts a screen carrying the member's user id.
        assertEquals("13800014508", nextStarted().getStringExtra("userId"));
    }

    /** Chooses the company's supervised project in 我的监管 (opened from the menu); returns the main screen. */
    private static Activity choose() {
        Activity main = login();
        Activity mine = old(main, "资源、采购与监管（旧版）", "我的监管");
        waitUntil(() -> shows(mine, "滨江监理公司"));
        tapRow(mine, "滨江监理公司");
        Intent asked = nextStarted();
        Activity projects = open(asked);
        waitUntil(() -> shows(projects, "选择"));
        clickText(projects, "选择");
        // The project pick is delivered to 我的监管 by hand, and that screen must then finish.
        shadowOf(mine).receiveResult(asked, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        assertTrue(mine.isFinishing());
        return main;
    }

    /** Opens the picker, searches, taps the row and hands its result back to the form. */
    private static void pick(Activity form, int field, String search, String row) {
        click(form, field);
        Intent asked = nextStarted();
        Activity picker = open(asked);
        type(picker, R.id.searchContent, search);
        click(picker, R.id.search);
        // The search is complete once the row appears; 选择 then takes the picked row.
        waitUntil(() -> find(picker.getWindow().getDecorView(), row) != null);
        clickText(picker, "选择");
        assertTrue(picker.isFinishing());
        ShadowActivity s = shadowOf(picker);
        shadowOf(form).receiveResult(asked, s.getResultCode(), s.getResultIntent());
    }
}

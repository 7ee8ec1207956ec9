/*
 * Covers the old office modules: approvals, daily logs and their review badge, tasks, notices,
 * field sign-in, attendance punches with appeals and statistics, and the old screens after a
 * change of login. Private helpers build what the tests share: submitApproval, writeLog, newTask,
 * publish, punch and appeal each check their form's validation toasts on the way and return the
 * screen to inspect afterwards. Pickers answer by activity result, which Robolectric does not
 * deliver itself, so staffs and publish pass it back with receiveResult. onlyIn checks that an
 * entry sits in exactly one tab. Location screens take a fixed AMapLocation built by fix through
 * their listener.
 */
package user.rallanix.com.activity.office;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rallanix.MainActivity;
import com.rallanix.module.main.ShellTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import user.rallanix.com.R;
import user.rallanix.com.activity.OldTest;
import user.rallanix.com.activity.office.approve.activity.ApproveDetial;
import user.rallanix.com.activity.office.approve.fragment.FragmentApproveWaitMeEnd;
import user.rallanix.com.activity.office.log.fragment.FragmentApproveHandled;
import user.rallanix.com.activity.office.log.fragment.FragmentApproveProcessing;
import user.rallanix.com.activity.office.log.fragment.FragmentTaskEnd;
import user.rallanix.com.activity.office.log.fragment.FragmentTaskProcessing;
import user.rallanix.com.activity.office.log.fragment.MyLogDayFragment;
import user.rallanix.com.activity.office.task.fragment.ParticipateTaskProgressFragment;
import user.zhuku.com.activity.office.notice.fragment.NoticeUnreadStatusFragment;

public class OfficeTest extends OldTest {
    /** Submits an approval that the user audits, once it has its content and auditor; returns the approval screen. */
    private static Activity submitApproval(String title) {
        // Fills the form in the order its checks run: content is refused first, then a missing
        // approver, and each refusal leaves the form open. The 审批 screen is returned, not the
        // form.
        Activity manager = old("审批");
        click(manager, R.id.rl_appmanager_new);
        Activity approval = open(nextStarted());
        type(approval, R.id.et_audit_title, title);
        click(approval, R.id.tv_add_approve);
        assertEquals("请输入审批内容", toast());
        type(approval, R.id.et_audit_content, "去上海三天");
        click(approval, R.id.tv_add_approve);
        assertEquals("请选择审批人", toast());
        // 张工 is the logged-in user, so the approval waits on that user, as the waiting-for-me
        // tests need.
        staffs(approval, "张工");
        click(approval, R.id.tv_add_approve);
        waitUntil(approval::isFinishing);
        return manager;
    }

    @Test
    public void anApprovalNeedsItsFieldsAndIsListedAsMineInProcessOnceSubmitted() {
        click(submitApproval("出差申请"), R.id.btn_appmanger_my);
        onlyIn(open(nextStarted()), FragmentApproveProcessing.class, "出差申请");
    }

    @Test
    public void anApprovalWaitingForMeIsAgreedFromItsDetailAndMovesToHandled() {
        Activity manager = submitApproval("报销申请");
        click(manager, R.id.btn_appmanger_wait);
        Activity waiting = open(nextStarted());
        waitUntil(() -> find(waiting.getWindow().getDecorView(), "报销申请") != null);
        tapRow(waiting, "报销申请");
        Activity detail = open(nextStarted());
        // The agree button shows only once the detail has loaded for its auditor.
        waitUntil(() -> detail.findViewById(R.id.agree) != null && detail.findViewById(R.id.agree).isShown());
        type(detail, R.id.auditContext, "同意，按规定报销");
        click(detail, R.id.agree);
        waitUntil(() -> detail.findViewById(R.id.tv_audit_content) != null && "同意，按规定报销".equals(text(detail, R.id.tv_audit_content)));
        // Once agreed, the opinion is shown and the agree button hidden, so the approval cannot be
        // agreed twice.
        assertEquals(false, detail.findViewById(R.id.agree).isShown());
        click(manager, R.id.btn_appmanger_wait);
        onlyIn(open(nextStarted()), FragmentApproveWaitMeEnd.class, "报销申请");
        click(manager, R.id.btn_appmanger_my);
        // After agreeing, the approval is listed only in the ended tab of waiting-for-me and the
        // handled tab of mine.
        onlyIn(open(nextStarted()), FragmentApproveHandled.class, "报销申请");
    }

    @Test
    public void anApprovalsDetailTurnedWithThePhoneShowsOneAuditPanel() {
        click(submitApproval("请假申请"), R.id.btn_appmanger_wait);
        Activity waiting = open(nextStarted());
        waitUntil(() -> find(waiting.getWindow().getDecorView(), "请假申请") != null);
        tapRow(waiting, "请假申请");
        org.robolectric.android.controller.ActivityController<ApproveDetial> detail =
                org.robolectric.Robolectric.buildActivity(ApproveDetial.class, nextStarted()).setup();
        waitUntil(() -> detail.get().findViewById(R.id.agree) != null && detail.get().findViewById(R.id.agree).isShown());
        // recreate() destroys and rebuilds the activity with its saved state, as a rotation does.
        Activity turned = detail.recreate().get();
        waitUntil(() -> "请假申请".equals(text(turned, R.id.tv_approve_detail_name)));
        // the panel restored with the screen, not a second one under it
        assertEquals(1, ((android.view.ViewGroup) turned.findViewById(R.id.fragment_container)).getChildCount());
    }

    /** Writes a daily log that the user reviews, once it names its reviewer; returns the log screen. */
    private static Activity writeLog(String finished, String... cc) {
        // Logs in first with login(), then writes as that user.
        return writeLog(login(), finished, cc);
    }

    /** Writes, as the user of the login made, a daily log that 张工 reviews, copied to cc, once it names its reviewer; returns the log screen. */
    public static Activity writeLog(Activity main, String finished, String... cc) {
        Activity logs = old(main, "办公（旧版）", "日志");
        click(logs, R.id.fab);
        // The fab opens a popup, and its tv_day entry starts the daily log form.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_day));
        Activity log = open(nextStarted());
        type(log, R.id.finished, finished);
        type(log, R.id.futurePlan, "养护");
        click(log, R.id.commit);
        // Committing without a reviewer is refused; the reviewer is picked only after this check.
        assertEquals("请选择审阅人", toast());
        staff(log, log.findViewById(R.id.audit), "张工");
        // Copy recipients are picked only when the caller passes some.
        if (cc.length > 0) staffs(log, cc);
        click(log, R.id.commit);
        waitUntil(log::isFinishing);
        return logs;
    }

    @Test
    public void theLogScreenCountsTheLogsLeftToReviewTillOneIsOpened() {
        // The badge rises by one for the new log and falls back to before once that log's detail
        // has been opened.
        int before = reviews(writeLog("拆除三层模板"));
        Activity again = old("日志");
        waitUntil(() -> reviews(again) == before + 1);
        click(again, R.id.tv_myReview);
        Activity toReview = open(nextStarted());
        waitUntil(() -> shows(toReview, "拆除三层模板"));
        clickText(toReview, "拆除三层模板");
        Activity detail = open(nextStarted());
        waitUntil(() -> "拆除三层模板".equals(text(detail, R.id.finished)));
        Activity last = old("日志");
        waitUntil(() -> reviews(last) == before);
    }

    /** The number on the badge of the log screen's 待我审阅 (none shown: 0). */
    private static int reviews(Activity logs) {
        // badge1 is read by reflection; a visible badge showing "3" counts 3 and a hidden one 0.
        TextView badge = org.robolectric.util.ReflectionHelpers.getField(logs, "badge1");
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    @Test
    public void theCopyPickerHeadsADepartmentNamedWithinAnothersNameOverItsOwnRows() {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> ShellTest.shows(depts, "孙九"));
        click(depts, com.rallanix.R.id.btn_department);
        Activity form = open(nextStarted());
        ShellTest.fill(form, "部门名称", "工程"); // within 工程部's name
        ShellTest.save(form);
        waitUntil(form::isFinishing);
        ShellTest.tap(depts, "孙九");
        Activity detail = open(nextStarted());
        shadowOf(detail).clickMenuItem(com.rallanix.R.id.transfer);
        Activity transfer = open(nextStarted());
        waitUntil(() -> shows(transfer, "工程"));
        // The edit button in the row of the 工程 view itself is tapped, so 孙九 moves to 工程 and not to
        // 工程部.
        tap(ShellTest.row(find(transfer.getWindow().getDecorView(), "工程"), "工程", com.rallanix.R.id.btn_edit).findViewById(com.rallanix.R.id.btn_edit));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.rallanix.R.id.affirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(com.rallanix.R.id.affirm));
        waitUntil(transfer::isFinishing);

        Activity logs = old("日志");
        click(logs, R.id.fab);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_day));
        Activity log = open(nextStarted());
        tap(moreAuditors(log));
        Activity picker = open(nextStarted());
        waitUntil(() -> shows(picker, "孙九"));
        // Walks up from 孙九's name to the first ancestor holding a show_letter header, which must
        // name 工程 and be shown.
        View row = find(picker.getWindow().getDecorView(), "孙九");
        while (row.findViewById(R.id.show_letter) == null) row = (View) row.getParent();
        assertEquals("工程", ((TextView) row.findViewById(R.id.show_letter)).getText().toString());
        org.junit.Assert.assertTrue(row.findViewById(R.id.show_letter).isShown());
    }

    @Test
    public void aDailyLogNeedsItsReviewerAndIsReadBackFromMyDailyLogsWithThoseItIsCopiedTo() {
        // Copies the log to 李工, whose name the detail must show.
        click(writeLog("浇筑三层楼板", "李工"), R.id.tv_myLog);
        Activity mine = open(nextStarted());
        onlyIn(mine, MyLogDayFragment.class, "浇筑三层楼板");
        clickText(mine, "浇筑三层楼板");
        Activity detail = open(nextStarted());
        waitUntil(() -> "浇筑三层楼板".equals(text(detail, R.id.finished)) && shows(detail, "李工"));
    }

    @Test
    public void aLogThatLiCopiesToMeNamesHimInHisLogsAndInThoseCopiedToMe() {
        // Logs in as 李工's account; the company tapped on the jump screen starts the main screen
        // writeLog is given.
        Activity jump = open(ShellTest.loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        click(writeLog(open(nextStarted()), "砌筑五层隔墙", "张工"), R.id.tv_myLog);
        // 李工 wrote the log, so both his own list and 张工's copied-to-me list name him.
        assertEquals("李工", writer(open(nextStarted()), "砌筑五层隔墙"));
        click(old("日志"), R.id.tv_ccToMe);
        assertEquals("李工", writer(open(nextStarted()), "砌筑五层隔墙"));
    }

    /** The writer's name on the row of the log list that shows the text. */
    private static String writer(Activity logs, String text) {
        waitUntil(() -> shows(logs, text));
        // Walks up from the matching text to the row that holds tv_name.
        View row = find(logs.getWindow().getDecorView(), text);
        while (row.findViewById(R.id.tv_name) == null) row = (View) row.getParent();
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aReplyToALogToReviewIsReadBackWithIt() {
        click(writeLog("绑扎四层钢筋"), R.id.tv_myReview);
        Activity toReview = open(nextStarted());
        waitUntil(() -> shows(toReview, "绑扎四层钢筋")); // below the log to review that 报表审核 names
        clickText(toReview, "绑扎四层钢筋");
        // The intent is kept so a fresh detail can be opened later to read the reply back.
        Intent opened = nextStarted();
        Activity detail = open(opened);
        waitUntil(() -> "绑扎四层钢筋".equals(text(detail, R.id.finished)));
        click(detail, R.id.commit);
        // An empty reply is refused with 请输入内容.
        assertEquals("请输入内容", toast());
        type(detail, R.id.remark, "请补充现场照片");
        click(detail, R.id.commit);
        waitUntil(() -> "提交回复成功".equals(toast()));
        // Reopening the same intent builds a new detail that must load the reply.
        Activity again = open(opened);
        waitUntil(() -> find(again.getWindow().getDecorView(), "请补充现场照片") != null);
    }

    /** Gives out a task that the user leads and takes part in, once it ends after it starts; returns the task screen. */
    private static Activity newTask(String title) {
        Activity tasks = old("任务");
        click(tasks, R.id.rl_task_new);
        Activity task = open(nextStarted());
        type(task, R.id.et_addtask_name, title);
        type(task, R.id.et_addtask_content, "东侧外墙");
        pickDate(task, R.id.rl_addtask_starttime);
        pickDate(task, R.id.rl_addtask_endtime, 2026, 1, 1);
        click(task, R.id.tv_addtask);
        // A fixed end date earlier than the start is refused, and the refusal leaves the stop time
        // blank.
        assertEquals("任务时间选择错误,结束时间应在开始时间之后", toast());
        assertEquals("", text(task, R.id.tv_addtask_stoptime));
        // An end ten days from today makes the distributed list show 10天 left.
        LocalDate end = LocalDate.now().plusDays(10);
        pickDate(task, R.id.rl_addtask_endtime, end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        staff(task, task.findViewById(R.id.tv_addtask_zhixing), "张工");
        // 张工 is both executor and participant, so the task counts as led and as taken part in.
        staffs(task, "张工");
        click(task, R.id.tv_addtask);
        waitUntil(task::isFinishing);
        return tasks;
    }

    @Test
    public void aTaskMustEndAfterItStartsAndIsListedAsDistributedByMeWithItsDaysLeft() {
        click(newTask("搭设脚手架"), R.id.btn_task_distribute);
        Activity mine = open(nextStarted());
        waitUntil(() -> shows(mine, "搭设脚手架") && shows(mine, "10天"));
    }

    @Test
    public void aTaskITakePartInIsListedAsParticipating() {
        click(newTask("清运渣土"), R.id.btn_task_participatein);
        onlyIn(open(nextStarted()), ParticipateTaskProgressFragment.class, "清运渣土");
        // the task screen counts it on the badges of the tasks I lead and take part in, in red
        Activity tasks = old("任务");
        // badge2 is set later, so the loop waits for it before reading either badge.
        waitUntil(() -> ReflectionHelpers.getField(tasks, "badge2") != null);
        for (String badge : new String[]{"badge1", "badge2"}) {
            // Both badges' text colour must equal the red colour resource.
            assertEquals(tasks.getResources().getColor(R.color.red), ((TextView) ReflectionHelpers.getField(tasks, badge)).getCurrentTextColor());
        }
    }

    @Test
    public void aTaskILeadIsFinishedFromItsDetailAndMovesToFinished() {
        Activity tasks = newTask("安装塔吊");
        click(tasks, R.id.btn_task_supervise);
        Activity mine = open(nextStarted());
        onlyIn(mine, FragmentTaskProcessing.class, "安装塔吊");
        tapRow(mine, "安装塔吊");
        Activity detail = open(nextStarted());
        waitUntil(() -> "张工".equals(text(detail, R.id.tv_taskdetail_exetor)));
        click(detail, R.id.btn_task_submit);
        assertEquals("请填写内容", toast());
        type(detail, R.id.et_task_comments_content, "已安装并验收");
        click(detail, R.id.btn_task_submit);
        // The comment field clears once the finish comment is accepted.
        waitUntil(() -> text(detail, R.id.et_task_comments_content).isEmpty());
        click(tasks, R.id.btn_task_supervise);
        // The finished task then shows only in the FragmentTaskEnd tab.
        onlyIn(open(nextStarted()), FragmentTaskEnd.class, "安装塔吊");
    }

    @Test
    public void theApproverPickerListsAColleagueOfTheCompanysOwnLevel() {
        Activity manager = old("审批");
        click(manager, R.id.rl_appmanager_new);
        Activity approval = open(nextStarted());
        // 孙九 sits at the company's own level, and the approver picker must still list him.
        staffs(approval, "孙九");
        waitUntil(() -> shows(approval, "孙九"));
    }

    /** Publishes a notice to the readers, picked in 工程部 in the member picker; returns the notice list. */
    private static Activity publish(String title, String... readers) {
        Activity notices = old("公告");
        clickText(notices, "发公告");
        Activity notice = open(nextStarted());
        type(notice, R.id.tv_title, title);
        type(notice, R.id.tv_content, "本月开展安全检查");
        clickText(notice, "发送");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sending with no readers is refused after the confirm dialog, which is why the picker
        // opens next.
        assertEquals("发送范围至少选择一个人", toast());
        click(notice, R.id.rl_num);
        Intent asked = nextStarted();
        Activity picker = open(asked);
        // The department row reads "工程部(2)", the department name with its count.
        waitUntil(() -> shows(picker, "工程部(2)"));
        // a department's row shows its arrow
        waitUntil(() -> ((View) find(picker.findViewById(R.id.lv), "工程部(2)").getParent()).findViewById(R.id.iv_right).getWidth() > 0);
        tapRow(picker, "工程部(2)");
        for (String reader : readers) {
            waitUntil(() -> shows(picker, reader));
            tapRow(picker, reader);
            // the picked reader's row shows its mark
            waitUntil(() -> shows(picker, reader) && ((View) find(picker.findViewById(R.id.lv), reader).getParent()).findViewById(R.id.iv_message).getWidth() > 0);
        }
        // back at the company's level, whose two staff are not picked, the title offers to pick them all
        tapRow(picker, "组织架构");
        waitUntil(() -> shows(picker, "钱七"));
        // tv_right offering 全选 shows that none of the company-level staff are ticked yet.
        assertEquals("全选", text(picker, R.id.tv_right));
        click(picker, R.id.tv_ok);
        // The picker's result returns to the notice under its request intent before the second
        // send.
        shadowOf(notice).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        clickText(notice, "发送");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(notice::isFinishing);
        waitUntil(() -> find(notices.getWindow().getDecorView(), title) != null);
        return notices;
    }

    @Test
    public void aNoticeNeedsReadersThenIsPublishedAndListed() {
        publish("安全月通知", "张工");
    }

    @Test
    public void aNoticeOpenedIsReadAndItsPublisherSeesWhoHasNot() {
        Activity notices = publish("停水通知", "张工", "李工");
        tapRow(notices, "停水通知");
        Activity detail = open(nextStarted());
        // With readers 张工 and 李工, 张工 opening it as publisher makes one read and one unread.
        waitUntil(() -> "已读1人 | 未读1人".equals(text(detail, R.id.tv_read_num)));
        click(detail, R.id.ll_read);
        onlyIn(open(nextStarted()), NoticeUnreadStatusFragment.class, "李工");
    }

    @Test
    public void thePublisherWithdrawsANotice() {
        Activity notices = publish("临时停电", "张工");
        tapRow(notices, "临时停电");
        Activity detail = open(nextStarted());
        // The withdraw action shows for the publisher; once confirmed, the detail finishes and the
        // list drops the notice.
        waitUntil(() -> detail.findViewById(R.id.tv_right).isShown());
        clickText(detail, "撤回");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("操作成功", toast());
        waitUntil(() -> find(notices.getWindow().getDecorView(), "临时停电") == null);
    }

    private static AMapLocation fix(String address) {
        // Builds a fix with the "gps" provider, a fixed latitude and longitude, and the given
        // address.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.908);
        fix.setLongitude(116.397);
        fix.setAddress(address);
        return fix;
    }

    @Test
    public void aFieldSignInNeedsItsCustomerThenSignsOutAndShowsInTheDaysRecords() {
        // The sign-in screen is its own location listener; the fix turns the checkIn button into
        // 签到.
        Activity sign = old("外勤签到");
        ((AMapLocationListener) sign).onLocationChanged(fix("科技园二号楼工地"));
        waitUntil(() -> "签到".equals(text(sign, R.id.checkIn)));
        click(sign, R.id.checkIn);
        // Signing in without a customer name is refused.
        assertEquals("请输入客户名称", toast());
        type(sign, R.id.et_customer_name, "示例建设公司");
        type(sign, R.id.et_customer_content, "现场交底");
        click(sign, R.id.checkIn);
        // After sign-in the customer name is shown, and new content is typed for the sign-out.
        waitUntil(() -> "示例建设公司".equals(text(sign, R.id.tv_customer_name)));
        type(sign, R.id.et_customer_content, "交底完毕");
        click(sign, R.id.checkOut);
        // After signing out the name input is shown again, ready for the next sign-in.
        waitUntil(() -> "签退成功".equals(toast()) && sign.findViewById(R.id.et_customer_name).isShown());
        click(sign, R.id.tv_right_edit);
        Activity records = open(nextStarted());
        waitUntil(() -> find(records.getWindow().getDecorView(), "交底完毕") != null);
        // a day without records no longer lists the rows of the day before
        pickDate(records, R.id.iv_rili, 2020, 1, 1);
        waitUntil(() -> "这一天没有考勤数据".equals(toast()) && !shows(records, "交底完毕"));
    }

    @Test
    public void aPunchAtWorkIsTakenAndShownInTheDaysRecord() {
        Activity records = punch();
        // The morning punch time is kept to compare after browsing away and back.
        String punched = text(records, R.id.tv_attendance_record_am_signin);
        // the month before is browsed, the appeals opened and left: the selected day (today) is shown again
        java.util.ArrayList<View> past = new java.util.ArrayList<>();
        // The calendar's previous-month button is found by its content description.
        records.findViewById(R.id.calendarview_record).findViewsWithText(past, "Go to previous", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(past.get(0));
        click(records, R.id.tv_right_edit);
        Activity appeals = open(nextStarted());
        // Pausing the records, finishing the appeals and resuming the records stands in for
        // returning from the appeals screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(records);
        appeals.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(records);
        waitUntil(() -> punched.equals(text(records, R.id.tv_attendance_record_am_signin)));
    }

    /** Punches in at work and returns the day's record that then shows it. */
    private static Activity punch() {
        CheckWorkActivity work = old("考勤打卡");
        // The screen's mLocationListener field takes the fix that the punch needs.
        work.mLocationListener.onLocationChanged(fix("工地大门"));
        click(work, R.id.btn_goto);
        waitUntil(() -> "打卡成功".equals(toast()) && text(work, R.id.tv_date).startsWith("打卡时间："));
        click(work, R.id.tv_right_edit);
        // The sign-in time must look like " 08:30:05", a space then hh:mm:ss, and the signed-in
        // day count must be 1.
        Activity records = open(nextStarted());
        // the day's first punch at work (an earlier test of this class may have punched too)
        waitUntil(() -> text(records, R.id.tv_attendance_record_am_signin).matches(" \\d\\d:\\d\\d:\\d\\d")
                && "1".equals(text(records, R.id.tv_attendance_record_signin_day)));
        return records;
    }

    @Test
    public void anAppealAgainstAPunchNeedsItsAuditorAndIsListed() {
        appeal();
    }

    @Test
    public void theAuditorAgreesToAnAppealFromItsDetail() {
        Activity appeals = appeal();
        clickText(appeals, "工地大门");
        Intent opened = nextStarted();
        Activity detail = open(opened);
        // The agree action is shown to the auditor only once the appeal's content has loaded.
        waitUntil(() -> "打卡时网络不好".equals(text(detail, R.id.tv_appeal_content)) && detail.findViewById(R.id.layout_agreed).isShown());
        click(detail, R.id.layout_agreed);
        // The agree dialog's custom input takes the opinion before its positive button is pressed.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.getCustomView().findViewById(R.id.et_input_content)).setText("属实");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        Activity again = open(opened);
        waitUntil(() -> "属实".equals(text(again, R.id.tv_audit_content)));
        // After agreeing, the opinion is shown and the audit panel hidden.
        assertEquals(false, again.findViewById(R.id.layout_audit).isShown());
    }

    @Test
    public void aPunchCountsInTheMonthsStatisticsAndItsDetail() {
        punch();
        Activity hub = old("考勤管理");
        click(hub, R.id.ll_kaoqintongji);
        Activity stats = open(nextStarted());
        waitUntil(() -> find(stats.getWindow().getDecorView(), "张工") != null);
        View row = find(stats.getWindow().getDecorView(), "张工");
        while (row.findViewById(R.id.tv_day) == null) row = (View) row.getParent();
        // Removes the 签到： prefix, so "签到：3" leaves "3" to compare with the detail's on-time count.
        String signIns = ((TextView) row.findViewById(R.id.tv_day)).getText().toString().replace("签到：", "");
        tapRow(stats, "张工");
        Activity detail = open(nextStarted());
        waitUntil(() -> "1".equals(text(detail, R.id.cwaDays)) && signIns.equals(text(detail, R.id.signOnTimes)));
    }

    /** Punches, then appeals against the punch to the user as auditor; returns the appeal list that shows it. */
    private static Activity appeal() {
        click(punch(), R.id.tv_right_edit);
        Activity appeals = open(nextStarted());
        click(appeals, R.id.iv_add);
        Activity appeal = open(nextStarted());
        click(appeal, R.id.tv_right_edit);
        // Submitting without an auditor is refused first.
        assertEquals("请选择审核人", toast());
        staff(appeal, appeal.findViewById(R.id.tv_appeal_choose_auditor), "张工");
        pickDate(appeal, R.id.tv_appeal_date);
        click(appeal, R.id.tv_appeal_time);
        // Waits for the time dialog; its positive button takes the offered time, and the location
        // fills in as 工地大门.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog times = (MaterialDialog) ShadowDialog.getLatestDialog();
        times.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("工地大门", text(appeal, R.id.tv_appeal_location));
        type(appeal, R.id.et_appeal_content, "打卡时网络不好");
        // Submitting asks for confirmation; the positive button sends the appeal and finishes the
        // form.
        click(appeal, R.id.tv_right_edit);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(appeal::isFinishing);
        // A fresh appeals list is opened so it loads the new appeal.
        Activity again = open(new Intent(appeals, appeals.getClass()));
        waitUntil(() -> find(again.getWindow().getDecorView(), "工地大门") != null);
        return again;
    }

    /** Ticks the colleagues in the staff list that the auditor grid's add slot opens, confirms and hands the pick back. */
    private static void staffs(Activity form, String... names) {
        tap(moreAuditors(form));
        Intent asked = nextStarted();
        Activity picker = open(asked);
        for (String name : names) {
            waitUntil(() -> shows(picker, name));
            tapRow(picker, name);
        }
        // The title's left button confirms the ticks and sets the picker's result, which is then
        // passed back to the form.
        click(picker, R.id.tv_project_title_left);
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits until the tab of the given fragment class, and only it, lists the text. */
    private static void onlyIn(Activity a, Class<?> tab, String text) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // For each tab the text must be found exactly when the fragment is of the given class,
            // so it shows in that tab and in no other.
            waitUntil(() -> (find(f.getView(), text) != null) == tab.isInstance(f));
        }
    }

    @Test
    public void theOldScreensKnowEachLoginsUserAndChatAsThem() {
        MainActivity main = login();
        // The first login, 张工, shows his stored email on the old email screen.
        assertEquals("zhang@example.com", text(old(main, "办公（旧版）", "邮箱"), R.id.et_email));
        clickText(main, "我的");
        clickText(main, "设置");
        click(open(nextStarted()), R.id.btn_logout);
        // The started login screen is taken off the queue so later nextStarted calls see only
        // screens started afterwards.
        nextStarted(); // the login screen
        Activity jump = open(ShellTest.loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        MainActivity li = open(nextStarted());
        // 李工's email screen is empty, not 张工's address left over.
        assertEquals("", text(old(li, "办公（旧版）", "邮箱"), R.id.et_email));
        click(old(li, "办公（旧版）", "日志"), R.id.fab);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_day));
        // The daily log form names the writer as 李工.
        assertEquals("李工", text(open(nextStarted()), R.id.userName));
        ExpandableListView tree = old(li, "办公（旧版）", "组织架构").findViewById(R.id.simple_expandableELV);
        waitUntil(() -> find(tree, "工程部") != null);
        tapRow(tree, tree.getPositionForView(find(tree, "工程部")));
        waitUntil(() -> find(tree, "张工") != null);
        tap(((View) find(tree, "张工").getParent()).findViewById(R.id.civ_pic));
        Activity staff = open(nextStarted());
        waitUntil(() -> find(staff.getWindow().getDecorView(), "13800000001") != null);
        click(staff, R.id.ll_send_message);
        Activity chat = open(nextStarted());
        type(chat, R.id.et_message, "明早七点钢筋进场");
        click(chat, R.id.btn_send);
        // The chat line carries the sender's phone and a full-width colon before the message.
        assertEquals("13800000002：明早七点钢筋进场", ((ListView) chat.findViewById(R.id.lv_message)).getItemAtPosition(0));
    }

    @Test
    public void aFieldSignShowsTheAddressOfItsFix() {
        Activity sign = old("外勤签到");
        ((AMapLocationListener) sign).onLocationChanged(fix("科技园二号楼工地"));
        // the map, drawn on a device only, settles on the fix
        ((AMap.OnCameraChangeListener) sign).onCameraChangeFinish(new CameraPosition(new LatLng(39.908, 116.397), 17, 0, 0));
        // The expected address differs from the one set on the fix.
        waitUntil(() -> "北京市东城区正义路2号".equals(text(sign, R.id.tv_address)));
    }
}

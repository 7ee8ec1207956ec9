package user.rallanix.com.part11;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.CheckWorkActivity;
import user.rallanix.com.activity.office.approve.fragment.FragmentApproveWaitMeEnd;
import user.rallanix.com.activity.office.log.fragment.FragmentTaskEnd;
import user.rallanix.com.activity.office.log.fragment.FragmentTaskProcessing;
import user.rallanix.com.activity.office.task.fragment.ParticipateTaskProgressFragment;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.other.bean.SelectStaffBean;
import user.rallanix.com.utils.GlobalVariable;
import user.zhuku.com.activity.office.notice.bean.SeleteNoticeShowBean;
import user.zhuku.com.activity.office.notice.fragment.NoticeUnreadStatusFragment;

public class OfficeTest extends OldTest {
    @Test
    public void anApprovalNeedsItsFieldsAndIsListedAsMineOnceSubmitted() {
        Activity manager = old("审批");
        tap(manager, R.id.rl_appmanager_new);
        Activity approval = open(nextStarted());
        type(approval, R.id.et_audit_title, "出差申请");
        tap(approval, R.id.tv_add_approve);
        assertEquals("请输入审批内容", toast());
        type(approval, R.id.et_audit_content, "去上海三天");
        tap(approval, R.id.tv_add_approve);
        assertEquals("请选择审批人", toast());
        ArrayList<SelectStaffBean> picked = new ArrayList<>();
        SelectStaffBean auditor = new SelectStaffBean(1);
        auditor.staffName = "张三";
        picked.add(auditor);
        shadowOf(approval).callOnActivityResult(101, 111, new Intent().putParcelableArrayListExtra("mul_select_list", picked));
        tap(approval, R.id.tv_add_approve);
        waitUntil(approval::isFinishing);
        tap(manager, R.id.btn_appmanger_my);
        Activity mine = open(nextStarted());
        waitUntil(() -> OldTest.find(mine.getWindow().getDecorView(), "出差申请") != null);
    }

    @Test
    public void aDailyLogNeedsItsReviewerAndIsListedInMyLogs() {
        Activity logs = old("日志");
        tap(logs, R.id.fab);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_day).performClick();
        Activity log = open(nextStarted());
        type(log, R.id.finished, "浇筑三层楼板");
        type(log, R.id.futurePlan, "养护");
        tap(log, R.id.commit);
        assertEquals("请选择审阅人", toast());
        shadowOf(log).callOnActivityResult(0, 112, new Intent().putExtra("staffId", 1).putExtra("staffName", "张工"));
        tap(log, R.id.commit);
        waitUntil(log::isFinishing);
        tap(logs, R.id.tv_myLog);
        Activity mine = open(nextStarted());
        waitUntil(() -> find(mine.getWindow().getDecorView(), "浇筑三层楼板") != null);
    }

    @Test
    public void aTaskMustEndAfterItStartsAndIsListedAsDistributedByMe() {
        Activity tasks = old("任务");
        tap(tasks, R.id.rl_task_new);
        Activity task = open(nextStarted());
        type(task, R.id.et_addtask_name, "搭设脚手架");
        type(task, R.id.et_addtask_content, "东侧外墙");
        DatePickerCallback picker = (DatePickerCallback) task;
        picker.onSelectedComplete("startusetime", "2026-12-20 08:00:00");
        picker.onSelectedComplete("stopusetime", "2026-12-19 08:00:00");
        tap(task, R.id.tv_addtask);
        assertEquals("任务时间选择错误,结束时间应在开始时间之后", toast());
        assertEquals("", ((TextView) task.findViewById(R.id.tv_addtask_stoptime)).getText().toString());
        picker.onSelectedComplete("stopusetime", "2026-12-25 18:00:00");
        shadowOf(task).callOnActivityResult(101, 112, new Intent().putExtra("staffId", 1).putExtra("staffName", "张工"));
        tap(task, R.id.tv_addtask);
        waitUntil(task::isFinishing);
        tap(tasks, R.id.btn_task_distribute);
        Activity mine = open(nextStarted());
        waitUntil(() -> find(mine.getWindow().getDecorView(), "搭设脚手架") != null);
    }

    /** Publishes a notice to the readers as the member picker would leave them; returns the notice list. */
    private static Activity publish(String title, int... readers) {
        Activity notices = old("公告");
        clickText(notices, "发公告");
        Activity notice = open(nextStarted());
        type(notice, R.id.tv_title, title);
        type(notice, R.id.tv_content, "本月开展安全检查");
        tap(notice, R.id.tv_right);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("发送范围至少选择一个人", toast());
        for (int staff : readers) {
            SeleteNoticeShowBean reader = new SeleteNoticeShowBean();
            reader.staffId = staff;
            GlobalVariable.SelectedNoticeMemberBeanList.add(reader);
        }
        shadowOf(notice).callOnActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("ok", true));
        tap(notice, R.id.tv_right);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(notice::isFinishing);
        waitUntil(() -> find(notices.getWindow().getDecorView(), title) != null);
        return notices;
    }

    @Test
    public void aNoticeNeedsReadersThenIsPublishedAndListed() {
        publish("安全月通知", 1);
    }

    @Test
    public void aNoticeOpenedIsReadAndItsPublisherSeesWhoHasNot() {
        Activity notices = publish("停水通知", 1, 2);
        tapRow(find(notices.getWindow().getDecorView(), "停水通知"));
        Activity detail = open(nextStarted());
        waitUntil(() -> "已读1人 | 未读1人".equals(text(detail, R.id.tv_read_num)));
        tap(detail, R.id.ll_read);
        onlyIn(open(nextStarted()), NoticeUnreadStatusFragment.class, "李工");
    }

    @Test
    public void thePublisherWithdrawsANotice() {
        Activity notices = publish("临时停电", 1);
        tapRow(find(notices.getWindow().getDecorView(), "临时停电"));
        Activity detail = open(nextStarted());
        waitUntil(() -> detail.findViewById(R.id.tv_right).isShown());
        tap(detail, R.id.tv_right);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("操作成功", toast());
        waitUntil(() -> find(notices.getWindow().getDecorView(), "临时停电") == null);
    }

    private static AMapLocation fix(String address) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.908);
        fix.setLongitude(116.397);
        fix.setAddress(address);
        return fix;
    }

    /** Taps the row of a list that shows the view. */
    private static void tapRow(View v) {
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int i = list.getPositionForView(v);
        list.performItemClick(v, i, list.getItemIdAtPosition(i));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aFieldSignInNeedsItsCustomerThenSignsOutAndShowsInTheDaysRecords() {
        Activity sign = old("外勤签到");
        ((AMapLocationListener) sign).onLocationChanged(fix("科技园二号楼工地"));
        waitUntil(() -> "签到".equals(text(sign, R.id.checkIn)));
        tap(sign, R.id.checkIn);
        assertEquals("请输入客户名称", toast());
        type(sign, R.id.et_customer_name, "示例建设公司");
        type(sign, R.id.et_customer_content, "现场交底");
        tap(sign, R.id.checkIn);
        waitUntil(() -> "示例建设公司".equals(text(sign, R.id.tv_customer_name)));
        type(sign, R.id.et_customer_content, "交底完毕");
        tap(sign, R.id.checkOut);
        waitUntil(() -> "签退成功".equals(toast()) && sign.findViewById(R.id.et_customer_name).isShown());
        tap(sign, R.id.tv_right_edit);
        Activity records = open(nextStarted());
        waitUntil(() -> find(records.getWindow().getDecorView(), "交底完毕") != null);
    }

    @Test
    public void aPunchAtWorkIsTakenAndItsTimeShown() {
        CheckWorkActivity work = old("考勤打卡");
        work.mLocationListener.onLocationChanged(fix("工地大门"));
        tap(work, R.id.btn_goto);
        waitUntil(() -> "打卡成功".equals(toast()) && text(work, R.id.tv_date).startsWith("打卡时间："));
    }

    @Test
    public void anApprovalWaitingForMeIsAgreedFromItsDetailAndMovesToHandled() {
        Activity manager = old("审批");
        tap(manager, R.id.rl_appmanager_new);
        Activity approval = open(nextStarted());
        type(approval, R.id.et_audit_title, "报销申请");
        type(approval, R.id.et_audit_content, "差旅费八百元");
        ArrayList<SelectStaffBean> picked = new ArrayList<>();
        picked.add(new SelectStaffBean(1)); // the user audits it
        shadowOf(approval).callOnActivityResult(101, 111, new Intent().putParcelableArrayListExtra("mul_select_list", picked));
        tap(approval, R.id.tv_add_approve);
        waitUntil(approval::isFinishing);
        tap(manager, R.id.btn_appmanger_wait);
        FragmentActivity waiting = open(nextStarted());
        waitUntil(() -> find(waiting.getWindow().getDecorView(), "报销申请") != null);
        tapRow(find(waiting.getWindow().getDecorView(), "报销申请"));
        Activity detail = open(nextStarted());
        waitUntil(() -> detail.findViewById(R.id.agree) != null && detail.findViewById(R.id.agree).isShown());
        type(detail, R.id.auditContext, "同意，按规定报销");
        tap(detail, R.id.agree);
        waitUntil(() -> detail.findViewById(R.id.tv_audit_content) != null && "同意，按规定报销".equals(text(detail, R.id.tv_audit_content)));
        assertEquals(false, detail.findViewById(R.id.agree).isShown());
        tap(manager, R.id.btn_appmanger_wait);
        onlyIn(open(nextStarted()), FragmentApproveWaitMeEnd.class, "报销申请");
    }

    @Test
    public void aReplyToALogToReviewIsReadBackWithIt() {
        Activity logs = old("日志");
        tap(logs, R.id.fab);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_day).performClick();
        Activity log = open(nextStarted());
        type(log, R.id.finished, "绑扎四层钢筋");
        type(log, R.id.futurePlan, "浇筑");
        shadowOf(log).callOnActivityResult(0, 112, new Intent().putExtra("staffId", 1).putExtra("staffName", "张工"));
        tap(log, R.id.commit);
        waitUntil(log::isFinishing);
        tap(logs, R.id.tv_myReview);
        Activity toReview = open(nextStarted());
        waitUntil(() -> find(toReview.getWindow().getDecorView(), "绑扎四层钢筋") != null);
        clickText(toReview, "绑扎四层钢筋");
        Intent opened = nextStarted();
        Activity detail = open(opened);
        waitUntil(() -> "绑扎四层钢筋".equals(text(detail, R.id.finished)));
        tap(detail, R.id.commit);
        assertEquals("请输入内容", toast());
        type(detail, R.id.remark, "请补充现场照片");
        tap(detail, R.id.commit);
        waitUntil(() -> "提交回复成功".equals(toast()));
        Activity again = open(opened);
        waitUntil(() -> find(again.getWindow().getDecorView(), "请补充现场照片") != null);
    }

    /** Gives out a task that the user leads and takes part in; returns the task screen. */
    private static Activity newTask(String title) {
        Activity tasks = old("任务");
        tap(tasks, R.id.rl_task_new);
        Activity task = open(nextStarted());
        type(task, R.id.et_addtask_name, title);
        type(task, R.id.et_addtask_content, "今日完成");
        ((DatePickerCallback) task).onSelectedComplete("startusetime", "2026-12-20 08:00:00");
        ((DatePickerCallback) task).onSelectedComplete("stopusetime", "2099-12-25 18:00:00");
        shadowOf(task).callOnActivityResult(101, 112, new Intent().putExtra("staffId", 1).putExtra("staffName", "张工"));
        ArrayList<SelectStaffBean> picked = new ArrayList<>();
        picked.add(new SelectStaffBean(1));
        shadowOf(task).callOnActivityResult(102, 111, new Intent().putParcelableArrayListExtra("mul_select_list", picked));
        tap(task, R.id.tv_addtask);
        waitUntil(task::isFinishing);
        return tasks;
    }

    /** Waits until the tab of the given fragment class, and only it, lists the text. */
    private static void onlyIn(FragmentActivity a, Class<?> tab, String text) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            waitUntil(() -> (find(f.getView(), text) != null) == tab.isInstance(f));
        }
    }

    @Test
    public void aTaskITakePartInIsListedAsParticipating() {
        Activity tasks = newTask("清运渣土");
        tap(tasks, R.id.btn_task_participatein);
        onlyIn(open(nextStarted()), ParticipateTaskProgressFragment.class, "清运渣土");
    }

    @Test
    public void aTaskILeadIsFinishedFromItsDetailAndMovesToFinished() {
        Activity tasks = newTask("安装塔吊");
        tap(tasks, R.id.btn_task_supervise);
        FragmentActivity mine = open(nextStarted());
        onlyIn(mine, FragmentTaskProcessing.class, "安装塔吊");
        tapRow(find(mine.getWindow().getDecorView(), "安装塔吊"));
        Activity detail = open(nextStarted());
        waitUntil(() -> "张工".equals(text(detail, R.id.tv_taskdetail_exetor)));
        tap(detail, R.id.btn_task_submit);
        assertEquals("请填写内容", toast());
        type(detail, R.id.et_task_comments_content, "已安装并验收");
        tap(detail, R.id.btn_task_submit);
        waitUntil(() -> text(detail, R.id.et_task_comments_content).isEmpty());
        tap(tasks, R.id.btn_task_supervise);
        onlyIn(open(nextStarted()), FragmentTaskEnd.class, "安装塔吊");
    }
}

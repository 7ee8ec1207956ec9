/*
 * Covers the notice workflow. publishAndPass publishes a notice with the user as reviewer and a
 * chosen recipient, finds it under the tab of notices awaiting review and approves it, and the
 * tests build on that. Received notices are checked for the unread mark and the tab count before
 * and after opening, and a second account checks its own published and received tabs. Tabs are
 * reached by fragment index in the support fragment manager: 0 published, 1 to review, 2 received.
 */
package com.rallanix.ui.oa.notice;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

import static org.junit.Assert.assertNull;

public class NoticeTest extends OaTest {
    /** Publishes a notice that the seeded user approves and receives, and passes it as the approver. */
    private static void publishAndPass(String title, String content) {
        // The user is both reviewer and recipient here, so the approved notice also lands in their
        // received tab.
        publishAndPass(title, content, "张工");
    }

    /** The same for a notice sent to the one named. */
    private static void publishAndPass(String title, String content, String to) {
        Activity form = openMenu("办公", "公告");
        click(form, R.id.tv_add);
        Activity publish = open(nextStarted());
        fill(publish, "公告标题", title);
        fill(publish, "公告内容", content);
        pickMe(publish, "审核人");
        pick(publish, "抄送人", to);
        click(publish, R.id.btn_commit);
        waitUntil(publish::isFinishing);

        AppCompatActivity list = openMenu("办公", "公告");
        waitUntil(() -> shows(list, title));
        // the tab counts the notice waiting for the user's review
        waitUntil(() -> shows(list, "我审核的(1)"));
        tap(find(list.getWindow().getDecorView(), "我审核的"));
        View toApprove = list.getSupportFragmentManager().getFragments().get(1).getView();
        // the notices alone, each by its title and its sender
        waitUntil(() -> find(toApprove, title) != null && find(row(toApprove, title, R.id.name), "张工") != null);
        assertNull(find(toApprove, "施工日志待审"));
        tap(find(toApprove, "待审"));
        Activity check = open(nextStarted());
        waitUntil(() -> shows(check, content) && find(field(check, "审核人").getRootView(), "张工") != null);
        click(check, R.id.ok);
        waitUntil(check::isFinishing);
    }

    /** The received notices' tab of a newly opened notice screen. */
    private static View received() {
        AppCompatActivity list = openMenu("办公", "公告");
        tap(find(list.getWindow().getDecorView(), "我接收的"));
        return list.getSupportFragmentManager().getFragments().get(2).getView();
    }

    @Test
    public void aPublishedNoticeIsListedReadAndPassedByTheApprover() {
        publishAndPass("元旦放假", "一月一日放假一天");
        Activity after = openMenu("办公", "公告");
        waitUntil(() -> shows(after, "通过"));
    }

    @Test
    public void aReceivedNoticeIsUnreadUntilItIsOpened() {
        publishAndPass("周五停水", "九点到十二点停水");
        View unread = received();
        // The row's R.id.state view must carry the unread mark, and the tab label must carry a
        // count of one.
        waitUntil(() -> find(unread, "周五停水") != null && find(row(unread, "周五停水", R.id.state), "未阅") != null);
        waitUntil(() -> find(unread.getRootView(), "我接收的(1)") != null);
        tap(find(unread, "周五停水"));
        Activity notice = open(nextStarted());
        waitUntil(() -> shows(notice, "九点到十二点停水"));

        // A fresh screen is opened so that the state reflects the notice having been opened, not
        // the list loaded before it.
        View read = received();
        waitUntil(() -> find(read, "周五停水") != null);
        assertNull(find(row(read, "周五停水", R.id.state), "未阅"));
        // Searching for the label with its opening bracket asserts that the tab no longer shows
        // any count.
        assertNull(find(read.getRootView(), "我接收的("));
    }

    @Test
    public void anotherUserListsTheNoticesTheyPublishedAndThoseSentToThem() {
        publishAndPass("周六加班", "八点到岗", "李工");
        // Two notices are published first: one is sent to the account that logs in below, the
        // other to a different member.
        publishAndPass("周日盘点", "仓库盘点", "钱七");
        // Logs in as a second seeded account and enters the company from the jump screen, so the
        // publishing and the lists below belong to that account.
        Activity jump = open(loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        MainActivity li = open(nextStarted());
        clickText(li, "办公");
        clickText(li, "公告");
        AppCompatActivity list = open(nextStarted());
        click(list, R.id.tv_add);
        Activity publish = open(nextStarted());
        fill(publish, "公告标题", "下周例会");
        fill(publish, "公告内容", "周一九点");
        pick(publish, "审核人", "李工");
        pick(publish, "抄送人", "李工");
        click(publish, R.id.btn_commit);
        waitUntil(publish::isFinishing);

        // 我发布的: his own notice, not 张工's
        View mine = list.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> find(mine, "下周例会") != null);
        assertNull(find(mine, "周六加班"));
        // 我接收的: the passed notice sent to him, unread, not the one sent to 钱七 alone
        tap(find(list.getWindow().getDecorView(), "我接收的"));
        View received = list.getSupportFragmentManager().getFragments().get(2).getView();
        waitUntil(() -> find(received, "周六加班") != null && find(row(received, "周六加班", R.id.state), "未阅") != null);
        assertNull(find(received, "周日盘点"));
    }
}

/*
 * Drives the old contacts screens from start to finish. It covers finding a colleague and sending
 * a friend request, accepting a pending request, reading the organisation tree after departments
 * change in the newer department management screens, and opening a colleague's details to chat.
 * Each test reaches its screen with old(...) or openMenu(...) and acts on views by id or by
 * visible text. Results that arrive later are polled with waitUntil instead of asserted at once. A
 * screen started by a tap is taken with nextStarted() and shown with open(...), so that pair
 * follows the action that starts it.
 */
package user.rallanix.com.activity.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rallanix.module.main.ShellTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import user.rallanix.com.R;
import user.rallanix.com.activity.OldTest;

public class ContactsTest extends OldTest {
    @Test
    public void aColleagueFoundByNameIsAskedToBeAFriend() {
        Activity add = old("添加联系人");
        type(add, R.id.edit_note, "李工");
        click(add, R.id.search);
        waitUntil(() -> find(add.getWindow().getDecorView(), "添加") != null);
        clickText(add, "添加");
        // The request prompt is the latest dialog shown: its input holds the greeting and its
        // positive button sends it, which the 请求已发送 toast then confirms.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText("我是张工");
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "请求已发送".equals(toast()));
    }

    @Test
    public void aFriendRequestIsAcceptedAndShownSo() {
        Activity requests = old("新的好友");
        waitUntil(() -> find(requests.getWindow().getDecorView(), "我是李工，加个好友") != null);
        // The greeting's text view lies inside its request row, so its parent is the row whose
        // agree button belongs to that request.
        View row = (View) find(requests.getWindow().getDecorView(), "我是李工，加个好友").getParent();
        tap(row.findViewById(R.id.agree));
        waitUntil(() -> find(requests.getWindow().getDecorView(), "已接受") != null);
    }

    @Test
    public void theOrganisationListsEachColleagueWhereDepartmentManagementKeepsThem() {
        // The new department, the new member and the transfer of 孙九 each wait for their form to
        // finish before the old tree is opened, so the tree loads the changed layout.
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> ShellTest.shows(depts, "孙九"));
        click(depts, com.rallanix.R.id.btn_department);
        Activity form = open(nextStarted());
        ShellTest.fill(form, "部门名称", "质检部");
        ShellTest.save(form);
        waitUntil(form::isFinishing);
        click(depts, com.rallanix.R.id.btn_member);
        Activity member = open(nextStarted());
        ShellTest.fill(member, "姓名", "赵六");
        ShellTest.choose(member, "性别", "男");
        ShellTest.fill(member, "手机号码", "13900000006");
        ShellTest.save(member);
        waitUntil(member::isFinishing);
        // 孙九 moves to 质检部
        ShellTest.tap(depts, "孙九");
        Activity detail = open(nextStarted());
        shadowOf(detail).clickMenuItem(com.rallanix.R.id.transfer);
        Activity transfer = open(nextStarted());
        waitUntil(() -> ShellTest.shows(transfer, "质检部"));
        // The edit button on the row showing 质检部 picks that department as the target, and the
        // affirm button of the dialog it raises completes the move.
        tap(ShellTest.row(transfer.getWindow().getDecorView(), "质检部", com.rallanix.R.id.btn_edit).findViewById(com.rallanix.R.id.btn_edit));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.rallanix.R.id.affirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(com.rallanix.R.id.affirm));
        waitUntil(transfer::isFinishing);

        Activity org = old("组织架构");
        ExpandableListView tree = org.findViewById(R.id.simple_expandableELV);
        waitUntil(() -> shows(org, "质检部"));
        tapRow(tree, tree.getPositionForView(find(tree, "示例建设有限公司")));
        // The company group must now list 钱七 and the new 赵六 but not 孙九, who shows only once the
        // 质检部 group is expanded.
        waitUntil(() -> shows(org, "钱七") && shows(org, "赵六") && !shows(org, "孙九"));
        tapRow(tree, tree.getPositionForView(find(tree, "质检部")));
        waitUntil(() -> shows(org, "孙九"));
    }

    @Test
    public void theOrganisationListsItsDepartmentsAndOpensAColleaguesDetailsToChatWithThem() {
        Activity org = old("组织架构");
        ExpandableListView tree = org.findViewById(R.id.simple_expandableELV);
        waitUntil(() -> find(tree, "工程部") != null);
        tapRow(tree, tree.getPositionForView(find(tree, "工程部")));
        waitUntil(() -> find(tree, "李工") != null);
        tap(((View) find(tree, "李工").getParent()).findViewById(R.id.civ_pic));
        Activity staff = open(nextStarted());
        // 李工's phone number appearing marks the details as loaded before the send-message action
        // is used.
        waitUntil(() -> find(staff.getWindow().getDecorView(), "13800000002") != null);
        click(staff, R.id.ll_send_message);
        Activity chat = open(nextStarted());
        type(chat, R.id.et_message, "图纸已发");
        click(chat, R.id.btn_send);
        ListView lines = chat.findViewById(R.id.lv_message);
        assertEquals(1, lines.getCount());
        // Only the ending is checked, so any sender prefix in front of the message may vary.
        assertEquals(true, ((String) lines.getItemAtPosition(0)).endsWith("图纸已发"));
    }
}

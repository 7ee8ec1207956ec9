package com.rallanix.ui.oa.organization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrganizationTest extends OaTest {
    @Test
    public void aNewDepartmentIsListedUnderTheCompany() {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> shows(depts, "工程部"));
        click(depts, R.id.btn_department);
        Activity form = open(nextStarted());
        fill(form, "部门名称", "安全部");
        waitUntil(() -> "2".equals(field(form, "排序号").getValue()));
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(depts, "安全部"));
    }

    @Test
    public void aNewMemberIsListedUnderTheCompany() {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> shows(depts, "工程部"));
        click(depts, R.id.btn_member);
        Activity form = open(nextStarted());
        fill(form, "姓名", "赵六");
        fill(form, "性别", "1");
        fill(form, "手机号码", "13900000006");
        com.rallanix.utils.GlobalVariable.lastClickTime = 0; // the tap that opened the form was long ago
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(depts, "赵六"));
    }

    @Test
    public void aNewPostIsListed() {
        Activity posts = openMenu("办公", "岗位管理");
        click(posts, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "岗位名称", "安全员");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(posts, "安全员"));
    }

    @Test
    public void aRejectedJoinRequestShowsRejected() {
        Activity requests = openMenu("办公", "人员申请");
        waitUntil(() -> shows(requests, "姓名：李四"));
        clickText(requests, "拒绝");
        waitUntil(() -> shows(requests, "已拒绝"));
    }

    @Test
    public void anAgreedJoinRequestShowsPassedAndTheAssignedDepartmentListsThePerson() {
        Activity requests = openMenu("办公", "人员申请");
        waitUntil(() -> shows(requests, "姓名：吴十"));
        ((View) find(requests.getWindow().getDecorView(), "姓名：吴十").getParent()).findViewById(R.id.tv_agree).performClick();
        Activity form = open(nextStarted());
        waitUntil(() -> shows(requests, "已通过"));
        fill(form, "部门", "11");
        com.rallanix.utils.GlobalVariable.lastClickTime = 0;
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        listedInEngineering("吴十");
    }

    @Test
    public void aPendingCompanyPassedIsListedAsPassed() {
        Activity pending = openMenu("办公", "企业认证");
        waitUntil(() -> shows(pending, "示例劳务有限公司"));
        clickText(pending, "示例劳务有限公司");
        Activity check = open(nextStarted());
        waitUntil(() -> shows(check, "周八"));
        click(check, R.id.btn_pass);
        waitUntil(check::isFinishing);

        AppCompatActivity tabs = openMenu("办公", "企业认证");
        ((ViewPager) tabs.findViewById(R.id.view_pager)).setCurrentItem(1);
        View passed = tabs.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> find(passed, "示例劳务有限公司") != null);
    }

    @Test
    public void aTransferredMemberShowsTheNewDepartment() {
        Activity detail = member("钱七");
        toEngineering(detail, R.id.transfer);
        waitUntil(() -> "工程部".equals(((TextView) detail.findViewById(R.id.tv_org)).getText().toString()));
    }

    @Test
    public void aPartTimePostListsTheMemberInTheOtherDepartmentToo() {
        toEngineering(member("孙九"), R.id.concurrent);
        listedInEngineering("孙九");
    }

    /** From the start: 通讯录, 组织架构, then 工程部 at its last people (part-time ones come last), where the name shows. */
    private static void listedInEngineering(String name) {
        com.rallanix.MainActivity main = login();
        clickText(main, "通讯录");
        clickText(main, "组织架构");
        Activity tree = open(nextStarted());
        waitUntil(() -> shows(tree, "工程部"));
        touch(tree, "工程部");
        RecyclerView list = tree.findViewById(R.id.recycler_view);
        waitUntil(() -> shows(tree, "张工"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> shows(tree, name));
    }

    /** On the member's details, the menu item (transfer or part-time post) and then 工程部's button, confirmed. */
    private static void toEngineering(Activity detail, int item) {
        shadowOf(detail).clickMenuItem(item);
        Activity transfer = open(nextStarted());
        waitUntil(() -> shows(transfer, "工程部"));
        ((View) find(transfer.getWindow().getDecorView(), "工程部").getParent()).findViewById(R.id.btn_edit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.affirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm).performClick();
        waitUntil(transfer::isFinishing);
    }

    @Test
    public void rolesGivenToAMemberShowOnTheMemberForm() {
        shadowOf(member("孙九")).clickMenuItem(R.id.edit);
        Activity form = open(nextStarted());
        waitUntil(() -> field(form, "角色") != null);
        field(form, "角色").getRootView().performClick();
        Intent ask = nextStarted();
        Activity picker = open(ask);
        waitUntil(() -> shows(picker, "资料员"));
        for (String role : new String[]{"材料员", "资料员"}) {
            ((View) find(picker.getWindow().getDecorView(), role).getParent()).findViewById(R.id.check).performClick();
        }
        click(picker, R.id.btn_commit);
        shadowOf(form).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        com.rallanix.utils.GlobalVariable.lastClickTime = 0;
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);

        shadowOf(member("孙九")).clickMenuItem(R.id.edit);
        Activity again = open(nextStarted());
        waitUntil(() -> shows(again, "材料员,资料员"));
    }

    /** From the start: 部门管理, then a member of the company's own level, whose details open. */
    private static Activity member(String name) {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> shows(depts, name));
        touch(depts, name);
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "139000065"));
        return detail;
    }

    /** Touches the middle of the view that shows the text, as a finger would: the lists here take touches, not clicks. */
    private static void touch(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
    }
}

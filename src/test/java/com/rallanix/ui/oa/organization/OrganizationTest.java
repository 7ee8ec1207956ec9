/*
 * Drives the organisation screens: departments, members, posts, join requests and company
 * verification. Each test starts from openMenu and checks the list after the form finishes.
 * member, transfer and listedInEngineering are shared paths: they open a member's details, move
 * the member or give a part-time post through a confirm dialog, and look for the member at the end
 * of 工程部's people in the organisation tree. Pickers opened for a result have that result passed
 * back to the form by hand with receiveResult before saving.
 */
package com.rallanix.ui.oa.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrganizationTest extends OaTest {
    @Test
    public void aMemberTransferredIntoANewDepartmentShowsIt() {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> shows(depts, "工程部"));
        click(depts, R.id.btn_department);
        Activity form = open(nextStarted());
        fill(form, "部门名称", "安全部");
        // Saving waits until the sort field reads "2", so the form has filled that field in before
        // save is pressed.
        waitUntil(() -> "2".equals(field(form, "排序号").getValue()));
        save(form);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(depts, "安全部"));

        Activity detail = member("钱七");
        transfer(detail, R.id.transfer, "安全部");
        // The R.id.tv_org text on the open details screen must change to the new department
        // without the screen being reopened.
        waitUntil(() -> "安全部".equals(((TextView) detail.findViewById(R.id.tv_org)).getText().toString()));
    }

    @Test
    public void aNewMemberIsListedUnderTheCompany() {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> shows(depts, "工程部"));
        click(depts, R.id.btn_member);
        Activity form = open(nextStarted());
        fill(form, "姓名", "赵六");
        choose(form, "性别", "男");
        fill(form, "手机号码", "13900000006");
        save(form);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(depts, "赵六"));
        // their details show the phone and the company they were added to, and 编辑 opens the form filled in
        tap(depts, "赵六");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "13900000006") && shows(detail, "示例建设有限公司"));
        shadowOf(detail).clickMenuItem(R.id.edit);
        Activity edit = open(nextStarted());
        waitUntil(() -> shows(edit, "13900000006") && shows(edit, "赵六"));
    }

    @Test
    public void aNewPostIsListed() {
        Activity posts = openMenu("办公", "岗位管理");
        click(posts, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "岗位名称", "安全员");
        save(form);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(posts, "安全员"));
    }

    @Test
    public void aRejectedJoinRequestShowsRejected() {
        Activity requests = openMenu("办公", "人员申请");
        waitUntil(() -> shows(requests, "姓名：李四"));
        // Rejecting from the list needs no form, and the same screen must then show the rejected
        // state.
        clickText(requests, "拒绝");
        waitUntil(() -> shows(requests, "已拒绝"));
    }

    @Test
    public void anAgreedJoinRequestShowsPassedAndTheAssignedDepartmentListsThePerson() {
        Activity requests = openMenu("办公", "人员申请");
        waitUntil(() -> shows(requests, "姓名：吴十"));
        // row finds the request's row by name together with its R.id.tv_agree view, so that
        // request's agree button is tapped and not another's.
        tap(row(requests.getWindow().getDecorView(), "姓名：吴十", R.id.tv_agree).findViewById(R.id.tv_agree));
        Activity form = open(nextStarted());
        // Agreeing marks the request passed in the list and opens the form where the department is
        // assigned.
        waitUntil(() -> shows(requests, "已通过"));
        waitUntil(() -> field(form, "部门") != null);
        tap(field(form, "部门").getRootView());
        Intent ask = nextStarted();
        Activity picker = open(ask);
        waitFor(picker, "工程部");
        tap(row(picker.getWindow().getDecorView(), "工程部", R.id.cb_select).findViewById(R.id.cb_select));
        // The picker's result code and intent are delivered to the form explicitly and tied to the
        // intent it started, as Robolectric does not hand results back between activities by
        // itself.
        shadowOf(form).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        save(form);
        waitUntil(form::isFinishing);
        listedInEngineering("吴十");
        // their 通讯录 row and details name the department too
        com.rallanix.MainActivity main = login();
        clickText(main, "通讯录");
        waitUntil(() -> shows(main, "吴十"));
        assertEquals("工程部", ((TextView) row(main.getWindow().getDecorView(), "吴十", R.id.org).findViewById(R.id.org)).getText().toString());
        clickText(main, "吴十");
        Activity detail = open(nextStarted());
        assertEquals("工程部", ((TextView) detail.findViewById(R.id.tv_org)).getText().toString());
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
        tap(find(tabs.getWindow().getDecorView(), "已通过"));
        // Tapping the passed tab by its label and reading fragment index 1 checks that the company
        // left the pending list for the passed one.
        View passed = tabs.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> find(passed, "示例劳务有限公司") != null);
    }

    @Test
    public void aPartTimePostListsTheMemberInTheOtherDepartmentToo() {
        // The member keeps their own department, and the part-time post must still place them
        // under 工程部.
        transfer(member("孙九"), R.id.concurrent, "工程部");
        listedInEngineering("孙九");
    }

    /** From the start: 通讯录, 组织架构, then 工程部 (the path reads 组织架构 > 工程部, its last label within the screen) at its
     *  last people (part-time ones come last), where the name shows. */
    private static void listedInEngineering(String name) {
        // Logs in afresh so the walk through the contacts starts from the main screen.
        com.rallanix.MainActivity main = login();
        clickText(main, "通讯录");
        clickText(main, "组织架构");
        Activity tree = open(nextStarted());
        waitUntil(() -> shows(tree, "工程部"));
        tap(tree, "工程部");
        RecyclerView list = tree.findViewById(R.id.recycler_view);
        waitUntil(() -> shows(tree, "张工"));
        LinearLayout path = tree.findViewById(R.id.ll_department);
        // The last child of the department path is the current level, and the width and right-edge
        // checks show it is laid out fully inside the path bar rather than clipped.
        TextView here = (TextView) path.getChildAt(path.getChildCount() - 1);
        assertEquals("组织架构", ((TextView) path.getChildAt(0)).getText().toString());
        assertEquals("工程部", here.getText().toString());
        assertTrue(here.getWidth() > 0 && here.getRight() <= path.getWidth());
        // Scrolling to the last adapter position brings the final rows into view, since the name
        // may lie beyond the rows first bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> shows(tree, name));
    }

    /** On the member's details, the menu item (transfer or part-time post) and then the department's button, confirmed. */
    private static void transfer(Activity detail, int item, String department) {
        shadowOf(detail).clickMenuItem(item);
        Activity transfer = open(nextStarted());
        waitUntil(() -> shows(transfer, department));
        tap(row(transfer.getWindow().getDecorView(), department, R.id.btn_edit).findViewById(R.id.btn_edit));
        // The confirm dialog is looked up as the latest dialog, and waiting until it has
        // R.id.affirm avoids tapping before it is shown.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.affirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm));
        waitUntil(transfer::isFinishing);
    }

    @Test
    public void rolesGivenToAMemberShowOnTheMemberForm() {
        shadowOf(member("孙九")).clickMenuItem(R.id.edit);
        Activity form = open(nextStarted());
        waitUntil(() -> field(form, "角色") != null);
        tap(field(form, "角色").getRootView());
        Intent ask = nextStarted();
        Activity picker = open(ask);
        waitUntil(() -> shows(picker, "资料员"));
        // Both roles are ticked in one picker session, and the form later shows them joined by a
        // comma in this order.
        for (String role : new String[]{"材料员", "资料员"}) {
            touch(row(picker.getWindow().getDecorView(), role, R.id.check).findViewById(R.id.check));
        }
        click(picker, R.id.btn_commit);
        shadowOf(form).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        save(form);
        waitUntil(form::isFinishing);

        shadowOf(member("孙九")).clickMenuItem(R.id.edit);
        Activity again = open(nextStarted());
        // Reopening the edit form from freshly opened details checks that the roles were saved,
        // not just held by the earlier form.
        waitUntil(() -> shows(again, "材料员,资料员"));
    }

    /** From the start: 部门管理, then a member of the company's own level, whose details open. */
    private static Activity member(String name) {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> shows(depts, name));
        tap(depts, name);
        Activity detail = open(nextStarted());
        // Returns only once the text 139000065 shows, so callers act on loaded details.
        waitUntil(() -> shows(detail, "139000065"));
        return detail;
    }
}

/*
 * Drives the old material screens of a started project from end to end, and each test reloads a
 * list after a save to see its result. The first test files a main-material request with 李工 as
 * approver. It then signs in as a second account to agree with a comment in 公共审核, and checks that
 * the writer's detail shows that comment once. The second test receives 水泥 and finds it on the 已领取
 * page. The third allots 螺纹钢 from one project and receives it in a finished one. count walks down
 * the view tree to count matching text, and row climbs up from a text to the control beside it.
 */
package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.rallanix.module.main.ShellTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.AddMaterialsRequestActivitys;
import user.rallanix.com.activity.app.project.activity.wuziguanli.AllotReceiverActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.BaseWUZiActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MateAllotActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialAllocationActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialsAllotDetailActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialsReceiverDetailActivity;
import user.zhuku.com.activity.app.project.activity.wuziguanli.ReceiverDetailActivity;
import user.zhuku.com.activity.app.project.activity.wuziguanli.WuZiChangActivity;

/**
 * Inherits hub, entry, page, await and shows from OldProjectTest; await runs waitUntil up to three
 * times and rethrows the third failure.
 */
public class MaterialTest extends OldProjectTest {
    @Test
    public void aMaterialRequestIsMadeForTheProjectListedAndAgreedByItsApproverWhoseCommentItsWriterReads() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        entry(hub, "物资管理", "物资申请");
        // Inside await the iv_three click and the 主材 popup are repeated on each evaluation until a
        // started activity is pending, so one click that does not open a screen is retried.
        BaseWUZiActivity requests = open(nextStarted());
        await(() -> {
            click(requests, R.id.iv_three);
            clickPopup("主材");
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        AddMaterialsRequestActivitys add = open(nextStarted());
        click(add, R.id.tv_commit);
        // Submitting with no product chosen is refused, and the toast names the first added row.
        assertEquals("你的第1个新增没有选择商品", toastText());

        // a product listed after one without a title fills in its own figures
        Spinner products = add.findViewById(R.id.productName);
        // The position of 钢筋 is found by scanning the spinner's items, so the test does not depend
        // on where it sits in the list.
        int steel = 0;
        while (!"钢筋".equals(products.getItemAtPosition(steel))) steel++;
        select(products, steel);
        // Idling the main looper lets work queued by the selection run before the specification
        // and unit are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HRB400 吨", text(add, R.id.specificationModel) + " " + text(add, R.id.units));

        // Position 1 is selected afresh and then given a quantity of 30 and the approver 李工 before
        // the form is submitted.
        select((Spinner) add.findViewById(R.id.productName), 1);
        shadowOf(Looper.getMainLooper()).idle();
        type(add, R.id.applyQuantity, "30");
        staff(add, add.findViewById(R.id.audit), "李工");
        click(add, R.id.tv_commit);
        waitUntil(add::isFinishing);

        entry(hub, "物资管理", "物资申请");
        BaseWUZiActivity again = open(nextStarted());
        // The reloaded list must show 张工, the user who wrote the request, before the approver's
        // side is checked.
        await(() -> shows(again, "张工"));

        // 李工, its approver, opens it from 公共审核, agrees with a comment of his own, and it leaves his list
        Activity jump = open(ShellTest.loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        Activity audits = old(open(nextStarted()), "资源、采购与监管（旧版）", "公共审核");
        await(() -> shows(audits, "物资申请待审核"));
        clickText(audits, "物资申请待审核");
        Activity decide = open(nextStarted());
        // The agree button is used only once it is shown and has a width, so the click lands on a
        // laid-out view.
        await(() -> decide.findViewById(R.id.agree) != null && decide.findViewById(R.id.agree).isShown() && decide.findViewById(R.id.agree).getWidth() > 0);
        type(decide, R.id.auditContext, "数量核对无误");
        click(decide, R.id.agree);
        await(() -> "提交审核成功".equals(toastText()));
        Activity jump2 = open(ShellTest.loginAs("13800000002", "123456"));
        clickText(jump2, "示例建设有限公司");
        Activity left = old(open(nextStarted()), "资源、采购与监管（旧版）", "公共审核");
        // The list's state view being shown marks the reloaded list as settled before the request
        // is asserted absent.
        await(() -> left.findViewById(R.id.ll_state_view).isShown());
        assertFalse(shows(left, "物资申请待审核"));

        // the writer's detail lists the decision's comment, once
        entry(hub("已开工", "科技园二号楼"), "物资管理", "物资申请");
        BaseWUZiActivity mine = open(nextStarted());
        await(() -> shows(mine, "张工"));
        tapRow(mine, "张工");
        Activity detail = open(nextStarted());
        await(() -> shows(detail, "数量核对无误"));
        // count walks the whole decor view, so a comment listed twice would give 2 and fail.
        assertEquals(1, count(detail.getWindow().getDecorView(), "数量核对无误"));
    }

    @Test
    public void aPurchasedMaterialIsReceivedThenListedAsReceived() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        entry(hub, "物资管理", "物资接收");
        WuZiChangActivity receiving = open(nextStarted());
        await(() -> shows(receiving, "水泥"));
        // row climbs from the text 水泥 to the nearest ancestor that holds the checkbox, so that
        // row's box is the one checked.
        check(row(receiving, "水泥", R.id.cb_left));
        clickText(receiving, "接收");
        MaterialsReceiverDetailActivity detail = open(nextStarted());
        await(() -> shows(detail, "水泥"));
        ((TextView) row(detail, "水泥", R.id.et_receiver_num)).setText("50");
        // Tapping the date field opens a DatePickerDialog, and pressing its positive button
        // accepts the date it opened with.
        tap(row(detail, "水泥", R.id.tv_receiver_date));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).onClick(null, DialogInterface.BUTTON_POSITIVE);
        clickText(detail, "确认接收");
        waitUntil(detail::isFinishing);

        entry(hub, "物资管理", "物资接收");
        WuZiChangActivity again = open(nextStarted());
        // The received material is looked for on the 已领取 page at index 1; inRows binds every
        // adapter row itself, so rows not yet laid out are still searched.
        page(again, "已领取");
        ViewPager pager = again.findViewById(R.id.pager);
        await(() -> inRows(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView(), "水泥"));
    }

    @Test
    public void aReceivedMaterialAllottedFromOneProjectIsReceivedInAnother() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        entry(hub, "物资管理", "物资调拨");
        MaterialAllocationActivity list = open(nextStarted());
        // iv_three opens the list of received materials to allot from.
        click(list, R.id.iv_three);
        MateAllotActivity received = open(nextStarted());
        await(() -> shows(received, "螺纹钢"));
        tapRow(received, "螺纹钢");
        MaterialsAllotDetailActivity detail = open(nextStarted());
        await(() -> shows(detail, "主材"));
        click(detail, R.id.ll_ok);
        // Confirming with no quantity is refused with a toast before 5 is typed.
        assertEquals("请输入调拨数量", toastText());
        type(detail, R.id.et_receiver_num, "5");
        click(detail, R.id.ll_ok);
        waitUntil(detail::isFinishing);
        entry(hub, "物资管理", "物资调拨");
        MaterialAllocationActivity sent = open(nextStarted());
        // The sent list shows the quantity with its unit, 5 followed by 吨.
        await(() -> shows(sent, "5吨"));

        // The receiving project is a finished one, so the allotment crosses both project and
        // state.
        ProjectActivity other = hub("已竣工", "西站综合楼");
        entry(other, "物资管理", "调拨接收");
        AllotReceiverActivity allotted = open(nextStarted());
        await(() -> shows(allotted, "螺纹钢"));
        click(allotted, R.id.tv_project_title_left);
        // With nothing checked, the left title button only toasts 未选择; once the row is checked,
        // the same button opens the receive screen.
        assertEquals("未选择", toastText());
        check(row(allotted, "螺纹钢", R.id.cb_left));
        click(allotted, R.id.tv_project_title_left);
        ReceiverDetailActivity receive = open(nextStarted());
        await(() -> shows(receive, "螺纹钢"));
        ((TextView) row(receive, "螺纹钢", R.id.et_receiver_num)).setText("5");
        clickText(receive, "确认接收");
        waitUntil(receive::isFinishing);
        entry(other, "物资管理", "调拨接收");
        AllotReceiverActivity again = open(nextStarted());
        page(again, "已领取");
        ViewPager pager = again.findViewById(R.id.pager);
        await(() -> inRows(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView(), "螺纹钢"));
    }

    /** How many shown views show the text. */
    private static int count(View v, String text) {
        // Counts 1 for this view when it is a shown TextView whose whole text equals the given
        // one; partial matches, and views under a hidden parent, add nothing.
        int n = v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()) ? 1 : 0;
        // Children are summed recursively, and for a view that is not a ViewGroup the loop never
        // runs; a screen with two shown TextViews reading 数量核对无误 yields 2.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    /** The view with the id in the row that shows the text. */
    private static View row(Activity a, String text, int id) {
        // The loop climbs parents until the first one whose subtree holds the id, so the control
        // comes from the row nearest the text and not from another row.
        View v = find(a.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }
}

/*
 * Robolectric tests drive the old marketing screens through the helpers inherited from
 * OldSectionTest. Each test opens a screen from the menu, taps and types into a form, and checks
 * the toast that a missing or wrong field raises before it submits and checks what the list shows.
 * A form is built from the intent its list started, and its result is handed back to the list by
 * hand, because the two activities are built apart. Some tests carry data from one screen to
 * another, such as a saved project being offered on the bid form with its type.
 */
package user.rallanix.com.activity.app.yingxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.OldSectionTest;
import user.rallanix.com.activity.app.yingxiao.manager.KeHuKanBanActivity;
import user.rallanix.com.activity.app.yingxiao.manager.KeHuKanBanNewActivity;

/**
 * Robolectric runs each test on a simulated Android runtime inside the JVM, so activities, toasts
 * and the main looper are all driven from the test thread.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest extends OldSectionTest {

    /** Job 1: a new customer entered on the customer board is saved and listed. */
    @Test
    public void customerIsSavedAndListed() {
        // The board returned here is the activity that later receives the form's result.
        KeHuKanBanActivity board = openMenu("办公", "客户看板");
        click(board, R.id.iv_three);
        // The intent is kept because receiveResult at the end needs the same request intent to
        // find the request the board made.
        Intent asked = nextStarted();
        KeHuKanBanNewActivity form = open(asked);
        type(form, R.id.custName, "东方建材");
        click(form, R.id.commit);
        // With only the name filled, the first complaint is about the customer nature, so the form
        // checks nature before the other fields; a change in that order changes this toast.
        assertEquals("请选择客户性质", toastText());
        click(form, R.id.custNatureName);
        clickPopup("私营企业");
        click(form, R.id.custTypeName);
        clickPopup("大客户");
        type(form, R.id.custAddress, "长安街1号");
        type(form, R.id.linkman, "李四");
        // Each of the six figure fields gets 3, so none of them is empty when the form is
        // submitted.
        for (int id : new int[]{R.id.orderNum, R.id.et_outputbValueTotal, R.id.paybackTotal, R.id.orderGrossProfit,
                R.id.orderNetProfit, R.id.orderCost}) {
            type(form, id, "3");
        }
        // A five-digit phone is entered with every other field filled, so the next commit can only
        // be refused on the phone, which proves the format check runs.
        type(form, R.id.custPhone, "12345");
        staff(form, form.findViewById(R.id.auditBean), "张工");
        click(form, R.id.commit);
        assertEquals("联系电话格式不正确", toastText());
        // An eleven-digit number passes the same check, and the next commit goes through.
        type(form, R.id.custPhone, "13800000002");
        type(form, R.id.custEmail, "li.si@dongfang.com");
        click(form, R.id.commit);
        // Saving is asynchronous, so the wait lasts until the form has called finish after its
        // save.
        waitUntil(form::isFinishing);
        // Robolectric does not hand a finished activity's result to its caller on its own; passing
        // the form's result code and intent with the original request intent runs the board's
        // result handling, which must bring the new customer into the list before the next wait
        // can end.
        shadowOf(board).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> shows(board, "东方建材"));
    }

    /** Job 1: a new marketing project, its state, type, site, follower and auditor picked, is saved, listed and offered to a bid with its type. */
    @Test
    public void projectIsSavedAndListed() {
        // The list of the old section is only known as a plain Activity, unlike the board above.
        Activity list = old("营销与统计（旧版）", "项目信息");
        click(list, R.id.iv_three);
        Intent asked = nextStarted();
        Activity form = open(asked);
        // Submitting the empty form must name the project state first.
        click(form, R.id.btn_tijiao);
        assertEquals("项目状态不能为空", toastText());
        click(form, R.id.tv_project_state);
        clickPopup("立项");
        click(form, R.id.tv_project_type);
        // The project type is chosen with pick rather than clickPopup, so its choices are offered
        // in another way than the state's popup.
        pick(form, "房建");
        type(form, R.id.et_jianshe_danwei, "城建集团");
        type(form, R.id.et_project_name, "东湖新城");
        click(form, R.id.tv_project_address);
        // The address field starts a separate map screen; its intent is kept so that the typed
        // address can be returned to this form.
        Intent where = nextStarted();
        // The map screen's address box has no id: the next line reaches it as the first child of
        // the content view's first child, so any change in that layout breaks the cast.
        Activity map = open(where);
        ((EditText) ((ViewGroup) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).setText("东湖路8号");
        clickText(map, "确定");
        // As with the list, the map's result reaches the form only when it is handed over here,
        // and that happens before the follower and the auditor are picked.
        shadowOf(form).receiveResult(where, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        staff(form, form.findViewById(R.id.tv_genjinren), "李工");
        staff(form, form.findViewById(R.id.tv_shenhe_people), "张工");
        click(form, R.id.btn_tijiao);
        waitUntil(form::isFinishing);
        shadowOf(list).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> shows(list, "东湖新城"));
        // A second screen of the same section checks that the saved project can be chosen for a
        // bid.
        Activity bids = old("营销与统计（旧版）", "投标管理");
        click(bids, R.id.iv_three);
        Activity bid = open(nextStarted());
        click(bid, R.id.tv_project_name);
        pick(bid, "东湖新城");
        // The bid form fills in the project type after the picked project has loaded, so the test
        // waits for it; the type must match the one picked when the project was saved.
        waitUntil(() -> "房建".equals(text(bid, R.id.tv_project_type)));
    }

    /** Job 1: a bid for a listed project, with its price, payment, date, result and auditor, is saved and listed. */
    @Test
    public void bidIsSavedAndListed() {
        Activity list = old("营销与统计（旧版）", "投标管理");
        click(list, R.id.iv_three);
        Intent asked = nextStarted();
        Activity form = open(asked);
        click(form, R.id.btn_submit);
        // An empty submit gives one general toast for all required fields, unlike the project
        // form, which names one field at a time.
        assertEquals("必选必填内容不能为空", toastText());
        click(form, R.id.tv_project_name);
        // 滨江商务楼 is present before this test runs, since nothing in the test creates it.
        pick(form, "滨江商务楼");
        // The pick is applied after a load, so the name is waited for before the amounts are
        // typed.
        waitUntil(() -> shows(form, "滨江商务楼"));
        type(form, R.id.tv_toubiao_money, "500");
        type(form, R.id.tv_yijiao_money, "50");
        pickDate(form, R.id.tv_toubiao_time);
        click(form, R.id.tv_toubiao_result);
        clickPopup("已中标");
        staff(form, form.findViewById(R.id.tv_shenhe_people), "张工");
        click(form, R.id.btn_submit);
        waitUntil(form::isFinishing);
        shadowOf(list).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> shows(list, "滨江商务楼"));
    }

    /** Job 1: performance PK names the leading department of each count. */
    @Test
    public void performancePkNamesTheLeadingDepartments() {
        Activity pk = old("营销与统计（旧版）", "业绩PK");
        // Each count has its own leader: one count is led by 市场二部 and another by 市场一部, and the
        // first wait covers the load of both.
        waitUntil(() -> shows(pk, "NO.1 市场二部"));
        assertTrue(shows(pk, "NO.1 市场一部"));
    }

    /** Job 1: each count of performance PK lists the departments, or the staff, of the year, season and month picked. */
    @Test
    public void performancePkCountsFollowTheMonthPicked() {
        Activity pk = old("营销与统计（旧版）", "业绩PK");
        // Each of the five rows opens its own count screen, and every one of them must respond to
        // the same spinner positions in the same way.
        for (int row : new int[]{R.id.ll_details_lixiang, R.id.ll_details_ruwei, R.id.ll_details_toubiao, R.id.ll_details_zhongbiao, R.id.ll_details_jine}) {
            click(pk, row);
            Activity count = open(nextStarted());
            // Positions are set, not values, so the test depends on the order of the spinners'
            // entries.
            select((Spinner) count.findViewById(R.id.sp), 10);
            select((Spinner) count.findViewById(R.id.sp3), 3);
            // Spinner selections reach their listeners through posted callbacks; idling the main
            // looper runs them, after which sp2 must have moved to position 1 in step with the
            // month.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ((Spinner) count.findViewById(R.id.sp2)).getSelectedItemPosition());
            click(count, R.id.tv_view);
            // For the period picked, only 市场一部 is listed, so 市场二部 must be absent.
            waitUntil(() -> shows(count, "市场一部"));
            assertFalse(shows(count, "市场二部"));
            // Position 1 of sp4 switches the count from departments to staff, and the next query
            // must list a staff member.
            select((Spinner) count.findViewById(R.id.sp4), 1);
            click(count, R.id.tv_view);
            waitUntil(() -> shows(count, "张工"));
        }
    }

    /** Job 1: a project's detail shows its design unit; following it up moves it to the state picked, which its detail then shows. */
    @Test
    public void followUpMovesTheProjectToTheStatePicked() {
        Activity list = old("营销与统计（旧版）", "项目信息");
        // The project is present before the test runs, and the list must finish loading before its
        // row is tapped.
        waitUntil(() -> shows(list, "滨江商务楼"));
        clickText(list, "滨江商务楼");
        // The intent is kept so that the same detail can be opened a second time after the change.
        Intent asked = nextStarted();
        Activity edit = open(asked);
        // The detail must load its state, 投标, before its fields are read.
        waitUntil(() -> shows(edit, "投标"));
        assertEquals("市建筑设计院", text(edit, R.id.tv_sheji_danwei));
        // The title-bar action is tapped once before the state can be picked and once again
        // afterwards; only after the second tap does the success toast appear.
        click(edit, R.id.tv_right_title);
        click(edit, R.id.tv_project_state);
        clickPopup("中标");
        click(edit, R.id.tv_right_title);
        waitUntil(() -> "修改成功".equals(toastText()));
        // A new activity built from the same intent loads the project afresh, so it shows the
        // saved state rather than the one left on screen.
        Activity again = open(asked);
        waitUntil(() -> shows(again, "中标"));
    }

    /** Job 1: a peer company's analysis of a project is saved, and the company is listed with the project counted. */
    @Test
    public void peerAnalysisIsSavedAndItsCompanyListed() {
        Activity list = old("营销与统计（旧版）", "同行分析");
        click(list, R.id.iv_three);
        Intent asked = nextStarted();
        Activity form = open(asked);
        // The form shows a dialog while it starts, and clicks are made only after that dialog is
        // gone; the wait presumes that some dialog has been shown.
        waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.add_detail_confrim);
        // With nothing typed, the company name is the first field checked.
        assertEquals("请输入同行企业", toastText());
        type(form, R.id.et1, "宏远建设");
        click(form, R.id.tv_tonghang_mode);
        clickPopup("自建");
        type(form, R.id.et4, "5000");
        click(form, R.id.et5);
        // Tapping et5 opens a project chooser, from which the project already present is picked.
        pick(form, "滨江商务楼");
        type(form, R.id.et10, "900");
        type(form, R.id.et11, "950");
        click(form, R.id.et12);
        clickPopup("中标");
        staff(form, form.findViewById(R.id.et17), "张工");
        click(form, R.id.add_detail_confrim);
        waitUntil(form::isFinishing);
        shadowOf(list).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> shows(list, "宏远建设"));
        // The company row counts the projects analysed for it, so one saved analysis gives 竞争项目:1.
        assertTrue(shows(list, "竞争项目:1"));
    }

    /** Job 1: a staff member's marketing task for the month is saved and counted in their department's row. */
    @Test
    public void marketingTaskIsSavedUnderItsDepartment() {
        Activity list = old("营销与统计（旧版）", "营销任务");
        click(list, R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.btn_submit);
        // The message asks for 0 in any field that has no value, so every figure below is typed
        // in.
        assertEquals("必填内容不能为空，如无请填0", toastText());
        staff(form, form.findViewById(R.id.et_staff_name), "李工");
        pickDate(form, R.id.et_current_month);
        for (int id : new int[]{R.id.et_current_year_aim, R.id.et_current_season_aim, R.id.et_current_month_aim,
                R.id.et_next_month_plan, R.id.et_next_season_plan}) {
            type(form, id, "1000");
        }
        click(form, R.id.btn_submit);
        waitUntil(form::isFinishing);
        // The list is opened anew instead of being given a result, because the form's intent was
        // not kept here; the task must appear under 工程部, the department of the staff member
        // chosen.
        Activity again = old("营销与统计（旧版）", "营销任务");
        waitUntil(() -> shows(again, "工程部"));
    }
}

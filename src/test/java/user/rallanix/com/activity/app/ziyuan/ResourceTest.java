/*
 * Robolectric tests walk the old resource screens through OldSectionTest's helpers. Vehicles are
 * requested, returned and recorded; certificates, licences and seals are lent and returned; lists
 * and details are checked against rows present before the tests run. A borrow or return is done on
 * one screen and its effect is read on another, so each test opens screens in a fixed order and
 * waits for every list to load before it checks or taps. The helper near finds a view inside the
 * row or tab that another view belongs to, while licence and status read a licence's or a seal's
 * state from its detail screen.
 */
package user.rallanix.com.activity.app.ziyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.OldSectionTest;
import user.rallanix.com.base.RefreshBaseActivity;

/**
 * The tests rely on rows that exist before they run: the vehicles 京A12345 and 京B14001, 一级建造师证, and
 * the seals 合同专用章 and 财务专用章.
 */
public class ResourceTest extends OldSectionTest {
    @Test
    public void aVehicleInTheGarageIsPickedForAUseRequestWhoseFormWantsAnApplicant() {
        Activity list = old("用车申请");
        // The check box appears only once the garage list has a row, so its presence marks the end
        // of the load.
        waitUntil(() -> list.findViewById(R.id.checkbox_list) != null);
        assertEquals("京A12345", ((TextView) list.findViewById(R.id.iv_car_number_plate)).getText().toString());
        check(list.findViewById(R.id.checkbox_list));
        click(list, R.id.btn_confirm);
        Intent form = nextStarted();
        // The confirm passes the checked vehicle's plate in the licenseNumber extra, and the form
        // shows it.
        assertEquals("京A12345", form.getStringExtra("licenseNumber"));
        Activity apply = open(form);
        assertEquals("京A12345", ((TextView) apply.findViewById(R.id.tv_car_platenumber)).getText().toString());
        click(apply, R.id.tv_borrow_submit);
        // With nothing else filled, the applicant is the first field refused.
        assertEquals("请选择申请人", toast());
        // the phone turns while the start time is picked: the time picker is shown again and takes a pick
        ActivityController<? extends Activity> turned = Robolectric.buildActivity(apply.getClass(), form).setup();
        // The screen named turned is a second copy of the form, built from the same intent through
        // a controller because recreate() exists only there; setup() brings it to resumed and
        // visible before the start time is tapped.
        click(turned.get(), R.id.tv_carborrow_start_time);
        // Pass 0 confirms the date picker that the tap opened. Pass 1 first recreates the
        // activity, so the latest dialog is a showing time picker only if the recreated screen
        // shows one again, and its positive button must still work.
        for (int i = 0; i < 2; i++) { // the date, then the time once turned
            // Idling lets the picker posted by the previous step appear before it is looked up.
            ShadowLooper.idleMainLooper();
            if (i == 1) turned.recreate();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // This runs the work the final confirm posted, so any error it raises surfaces inside this
        // test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The picture uploaded at the return goes through the storage client, which needs host names
     * not to be taken as numeric addresses.
     */
    @Test
    @Config(shadows = UploadTest.DeviceAddresses.class)
    public void aUseRequestIsSentAndListedInTheUseRecords() throws Exception {
        Activity list = old("用车申请");
        waitUntil(() -> list.findViewById(R.id.checkbox_list) != null);
        check(list.findViewById(R.id.checkbox_list));
        click(list, R.id.btn_confirm);
        Activity apply = open(nextStarted());
        staff(apply, apply.findViewById(R.id.tv_carborrow_user), "李工");
        pickDate(apply, R.id.tv_carborrow_start_time);
        pickDate(apply, R.id.tv_carborrow_end_time);
        type(apply, R.id.et_carborrow_start_address, "公司");
        type(apply, R.id.et_carborrow_end_address, "工地");
        type(apply, R.id.et_carborrow_content, "送图纸");
        click(apply, R.id.tv_borrow_submit);
        // With the applicant, times, places and content all filled, only the auditor is missing,
        // and it is checked last.
        assertEquals("请选择审核人", toast());
        // The auditor is added through the separate more-auditors view rather than through a
        // field.
        staff(apply, moreAuditors(apply), "张工");
        click(apply, R.id.tv_borrow_submit);
        waitUntil(apply::isFinishing);
        // The toast is read after the form finishes, so it is the one raised by the save.
        assertEquals("提交申请成功", toast());
        // the request took the vehicle out; it is returned with its mileage and a picture, which its use record shows
        Activity out = old("车辆归还");
        waitUntil(() -> shows(out, "京A12345"));
        // The return list also holds 京B14001 as its first row, so the check box is taken from the
        // row of 京A12345 rather than found by id across the whole list.
        check(near(find(out.getWindow().getDecorView(), "京A12345"), R.id.checkbox_list));
        click(out, R.id.btn_confirm);
        Activity back = open(nextStarted());
        pickDate(back, R.id.tv_carguihuan_end_time);
        staff(back, back.findViewById(R.id.tv_carguihuan_receivedby), "张工");
        type(back, R.id.et_carguihuan_driver, "王师傅");
        type(back, R.id.et_carguihuan_use_mileage, "36");
        UploadTest.picture(back, R.id.gvp_car_guihuan);
        click(back, R.id.tv_guihuan_submit);
        waitUntil(back::isFinishing);
        Activity records = old("用车记录");
        // The record of the request is found by its applicant label once the list has loaded.
        waitUntil(() -> find(records.getWindow().getDecorView(), "申请人:李工") != null);
        tapRow(records, "申请人:李工");
        Activity record = open(nextStarted());
        waitUntil(() -> "李工".equals(text(record, R.id.tv_caruse_record_use_user)));
        // Plate and department come from the vehicle, not from anything typed on the request form.
        assertEquals("京A12345 工程部", text(record, R.id.tv_caruse_record_platenumber) + " " + text(record, R.id.tv_caruse_record_use_dept));
        assertFalse(text(record, R.id.tv_caruse_record_start_time).isEmpty());
        // The end time read off the return form, the mileage 36 and the driver must all come back
        // unchanged on the record.
        assertEquals(text(back, R.id.tv_carguihuan_end_time) + " 36 王师傅", text(record, R.id.tv_caruse_record_stop_time) + " "
                + text(record, R.id.tv_caruse_record_use_mileage) + " " + text(record, R.id.tv_caruse_record_driver));
        UploadTest.showsPicture(record, R.id.gvp_car_yongche_detail);
        // searched for its plate, the list keeps to that vehicle's records when pulled to refresh
        type(records, R.id.et_search, "京A12345");
        // Typing the plate filters the records, and the other applicant's row disappearing shows
        // that the filter has run.
        waitUntil(() -> find(records.getWindow().getDecorView(), "申请人:张工") == null);
        ((RefreshBaseActivity) records).mHeader.startRefresh();
        // A refresh is started on the header directly, without the pull gesture; the wait ends
        // when the header's type is back to 0, and the check then shows that the reload kept the
        // search term.
        waitUntil(() -> ((RefreshBaseActivity) records).mHeader.getType() == 0);
        assertTrue(find(records.getWindow().getDecorView(), "申请人:张工") == null && find(records.getWindow().getDecorView(), "申请人:李工") != null);
    }

    @Test
    public void aReturnedVehicleIsBackInTheGarage() {
        Activity out = old("车辆归还");
        // 京B14001 is the first row, already out before the test starts.
        waitUntil(() -> out.findViewById(R.id.checkbox_list) != null);
        assertEquals("京B14001", ((TextView) out.findViewById(R.id.iv_car_number_plate)).getText().toString());
        check(out.findViewById(R.id.checkbox_list));
        click(out, R.id.btn_confirm);
        Activity form = open(nextStarted());
        click(form, R.id.tv_guihuan_submit);
        // The return date is the first field checked.
        assertEquals("请选择归还日期", toast());
        pickDate(form, R.id.tv_carguihuan_end_time);
        staff(form, form.findViewById(R.id.tv_carguihuan_receivedby), "张工");
        type(form, R.id.et_carguihuan_driver, "王师傅");
        // A lone dot is not a number and is refused.
        type(form, R.id.et_carguihuan_use_mileage, ".");
        click(form, R.id.tv_guihuan_submit);
        assertEquals("请填写正确的数字", toast());
        // An empty mileage passes the check, so the save goes ahead with no figure.
        type(form, R.id.et_carguihuan_use_mileage, "");
        click(form, R.id.tv_guihuan_submit);
        waitUntil(form::isFinishing);
        Activity garage = old("用车申请");
        // Once returned, the vehicle is offered for use again.
        waitUntil(() -> shows(garage, "京B14001"));
    }

    @Test
    public void aBorrowedCertificateIsOutUntilReturned() {
        Activity borrow = old("证书借用申请");
        waitUntil(() -> borrow.findViewById(R.id.checkbox_jiechu) != null);
        click(borrow, R.id.btn_shenqing);
        // Applying with no certificate checked is refused before any form opens.
        assertEquals("请选择要借出的证件", toast());
        check(borrow.findViewById(R.id.checkbox_jiechu));
        click(borrow, R.id.btn_shenqing);
        Activity form = open(nextStarted());
        staff(form, form.findViewById(R.id.tv_borrow_applicant), "李工");
        type(form, R.id.et_borrow_content, "投标用");
        staff(form, moreAuditors(form), "张工");
        click(form, R.id.tv_borrow_submit);
        waitUntil(form::isFinishing);
        Activity back = old("证书归还");
        waitUntil(() -> back.findViewById(R.id.checkbox_guihuan) != null);
        // The return list shows the lent certificate's name and its number.
        assertEquals("一级建造师证", ((TextView) back.findViewById(R.id.tv_guihuan_certificate_name)).getText().toString());
        assertEquals("证书编号:JZ-14002", ((TextView) back.findViewById(R.id.tv_guiohuan_certificate_date)).getText().toString());
        check(back.findViewById(R.id.checkbox_guihuan));
        click(back, R.id.btn_guihuan);
        // The return is made straight from the list, with no form, and the toast is waited for
        // because the call is asynchronous.
        waitUntil(() -> "归还成功".equals(toast()));
        Activity again = old("证书借用申请");
        // Back in the borrow list, the certificate can be lent again.
        waitUntil(() -> find(again.getWindow().getDecorView(), "一级建造师证") != null);
    }

    @Test
    public void aBorrowedLicenceIsOutUntilReturned() {
        Activity borrow = old("证书借用申请");
        // Certificates and licences are two tabs of the same screen, and 证照 switches to the
        // licences.
        touch(find(borrow.getWindow().getDecorView(), "证照"));
        waitUntil(() -> shows(borrow, "安全生产许可证"));
        View licence = find(borrow.getWindow().getDecorView(), "安全生产许可证");
        // The licence tab has its own check box and apply button; near finds the ones around the
        // licence's row, where a lookup by id on the activity could return the other tab's first
        // match.
        check(near(licence, R.id.checkbox_jiechu));
        tap(near(licence, R.id.btn_shenqing));
        Activity form = open(nextStarted());
        staff(form, form.findViewById(R.id.tv_borrow_applicant), "李工");
        type(form, R.id.et_borrow_content, "投标用");
        staff(form, moreAuditors(form), "张工");
        click(form, R.id.tv_borrow_submit);
        waitUntil(form::isFinishing);
        // Once lent, the licence's detail shows the lent state and the applicant.
        assertEquals("借出 李工", licence("安全生产许可证(甲级)"));
        Activity lent = old("证书借用申请");
        touch(find(lent.getWindow().getDecorView(), "证照"));
        waitUntil(() -> true);
        // A lent licence is no longer offered for borrowing.
        assertFalse(shows(lent, "安全生产许可证"));
        Activity back = old("证书归还");
        touch(find(back.getWindow().getDecorView(), "证照"));
        waitUntil(() -> shows(back, "安全生产许可证"));
        View out = find(back.getWindow().getDecorView(), "安全生产许可证");
        check(near(out, R.id.checkbox_guihuan));
        tap(near(out, R.id.btn_guihuan));
        waitUntil(() -> "归还成功".equals(toast()));
        // Once returned, the state is filed and the lender is empty, leaving only the joining
        // space.
        assertEquals("归档 ", licence("安全生产许可证(甲级)"));
    }

    /** The view of the id nearest around v: its row's check box, its tab's button. */
    private static View near(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        // This line is reached once the climb from v has found the nearest ancestor holding id.
        // For example, starting from a row's name label it stops at the row and returns that row's
        // check box, not the first check box in the list; if v itself holds id, it is returned at
        // once.
        return v.findViewById(id);
    }

    /** The 状态 and 借用人 that the licence's 证照详情, opened from 证书查看's 证照 tab, show. */
    private static String licence(String row) {
        // The certificate screen is opened anew on each call, so the state read is the saved one
        // rather than one left on an older screen.
        Activity list = old("证书查看");
        touch(find(list.getWindow().getDecorView(), "证照"));
        tapRow(list, row);
        Activity detail = open(nextStarted());
        // The detail fills after a load, so an empty status means the data has not arrived yet.
        waitUntil(() -> !text(detail, R.id.tv_license_status).isEmpty());
        // Status and lenders are joined by one space, so with no lender the result ends in a
        // space.
        return text(detail, R.id.tv_license_status) + " " + text(detail, R.id.tv_license_lenders);
    }

    @Test
    public void aLentSealIsOutUntilReturned() {
        Activity lend = old("印章借出");
        waitUntil(() -> lend.findViewById(R.id.checkbox_signet_jiechu) != null);
        // The seal's row shows where the seal is stored.
        assertEquals("存放位置:行政部保险柜", text(lend, R.id.tv_signet_depname));
        click(lend, R.id.btn_confirm);
        assertEquals("请选择要借出的印章", toast());
        check(lend.findViewById(R.id.checkbox_signet_jiechu));
        click(lend, R.id.btn_confirm);
        Activity form = open(nextStarted());
        staff(form, form.findViewById(R.id.tv_borrow_applicant), "李工");
        type(form, R.id.et_borrow_content, "盖合同");
        staff(form, moreAuditors(form), "张工");
        click(form, R.id.tv_borrow_submit);
        waitUntil(form::isFinishing);
        // Read right after the form closes, the seal's detail already shows the seal as lent.
        assertEquals("借出", status("合同专用章"));
        Activity back = old("印章归还");
        waitUntil(() -> back.findViewById(R.id.checkbox_signet_jiechu) != null);
        assertEquals("合同专用章", ((TextView) back.findViewById(R.id.tv_signet_name)).getText().toString());
        check(back.findViewById(R.id.checkbox_signet_jiechu));
        click(back, R.id.btn_confirm);
        // The seal is returned from its list without a form.
        waitUntil(() -> "归还成功".equals(toast()));
        Activity again = old("印章借出");
        waitUntil(() -> find(again.getWindow().getDecorView(), "合同专用章") != null);
        // Once returned, the seal is filed again.
        assertEquals("归档", status("合同专用章"));
    }

    /** The 状态 that the seal's 印章详情, opened from 印章查看, shows. */
    private static String status(String seal) {
        // The seal's row is tapped in a freshly opened list.
        tapRow(old("印章查看"), seal);
        Activity detail = open(nextStarted());
        // The audit user is the field waited on as the sign that the detail has loaded; the status
        // is read once it is filled.
        waitUntil(() -> !text(detail, R.id.tv_signet_audituser).isEmpty());
        return text(detail, R.id.tv_signet_status);
    }

    @Test
    public void theSealsListedShowTogetherWithoutASwipe() {
        // Both leaves are opened from one logged-in main screen.
        Activity main = login();
        for (String leaf : new String[]{"印章查看", "印章借出"}) {
            Activity seals = old(main, "资源、采购与监管（旧版）", leaf);
            RecyclerView list = seals.findViewById(R.id.recycler_view);
            // The check needs both seals in the adapter before their views are looked up.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
            for (String seal : new String[]{"合同专用章", "财务专用章"}) {
                View name = find(list, seal);
                Rect seen = new Rect();
                // getGlobalVisibleRect gives the part of the view that is on screen, and that part
                // must be the full height; a 60-pixel row cut to 30 by the list's edge would fail,
                // showing that a swipe is needed to see it.
                assertTrue(leaf + ": " + seal, name != null && name.getGlobalVisibleRect(seen) && seen.height() == name.getHeight());
            }
        }
    }

    @Test
    public void theCompanysCertificatesSealsAndVehiclesAreListedAndAViolationPicksItsVehicle() {
        Activity main = login();
        Activity certificates = old(main, "资源、采购与监管（旧版）", "证书查看");
        waitUntil(() -> shows(certificates, "一级建造师证"));
        Activity seals = old(main, "资源、采购与监管（旧版）", "印章查看");
        waitUntil(() -> shows(seals, "合同专用章"));
        tapRow(seals, "合同专用章");
        Activity seal = open(nextStarted());
        // The audit user being filled marks the detail as loaded.
        waitUntil(() -> "李工".equals(text(seal, R.id.tv_signet_audituser)));
        assertEquals("工程部", text(seal, R.id.tv_signet_depname));
        assertEquals("张工", text(seal, R.id.tv_signet_keeper));
        assertEquals("归档", text(seal, R.id.tv_signet_status));
        // Shape, material, save date and maker are read from four fields and joined by spaces.
        assertEquals("圆形 铜 2024-03-01 张工", text(seal, R.id.tv_signet_shape) + " " + text(seal, R.id.tv_signet_material) + " "
                + text(seal, R.id.tv_signet_savedate) + " " + text(seal, R.id.tv_signet_maker));
        Activity vehicles = old(main, "资源、采购与监管（旧版）", "车辆查看");
        waitUntil(() -> shows(vehicles, "京A12345") && shows(vehicles, "京B14001"));
        Activity violations = old(main, "资源、采购与监管（旧版）", "违章记录");
        click(violations, R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.tv_illagel_name);
        pick(form, "京B14001");
        // The plate field is filled from the picked vehicle at once, without a wait.
        assertEquals("京B14001", text(form, R.id.tv_illagel_platenumber));
    }
}

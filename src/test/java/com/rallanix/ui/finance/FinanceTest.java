/*
 * Robolectric tests walk the finance module through its screens. A company applies for project
 * credit and for fund draws; the platform's checker names an operator and passes each one on to a
 * bank, whose checker grants an amount; then loans, rates, repayments and queries are entered and
 * read back. Static helpers find views by text, match a form row by its title inside ll_container,
 * log a checker in by phone, and hand a picker's result back to its caller, since Robolectric does
 * not return activity results on its own. The tests share the seeded server state, so some figures
 * checked later include amounts that earlier steps submitted.
 */
package com.rallanix.ui.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rallanix.AppTest;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.module.main.LoginActivity;
import com.rallanix.module.saas.projectmanage.ProjectTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The drafted layouts hold every view the code looks up, so the screen is made tall enough to show the lists. */
@Config(qualifiers = "+h60000dp")
public class FinanceTest extends AppTest {
    /** Whether some view of the screen, shown or not, holds the text. */
    public static boolean shows(Activity a, String text) {
        // Idling for 20ms runs posted main-thread work before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return find(a.getWindow().getDecorView(), text) != null;
    }

    static View find(View v, String text) {
        // Matching is by substring, so a search for 80000 also hits 180000, and the first match in
        // depth-first order is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the shown view whose text holds the given one: its nearest ancestor that takes taps, or else where it lies, as a finger does. */
    public static void tap(Activity a, String text) {
        ProjectTest.tapText(a.getWindow().getDecorView(), text);
    }

    /** Whether the screen's field with the title shows the text: a form's row, or a detail's line "title：text". */
    static boolean fieldShows(Activity a, String title, String text) {
        View v = find(a.getWindow().getDecorView(), title);
        // The climb starts at the title's view and stops when its parent is ll_container, leaving
        // v as the whole row; if no ancestor has that parent, v ends as null and the field does
        // not match.
        while (v != null && !(v.getParent() instanceof View && ((View) v.getParent()).getId() == R.id.ll_container)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // The text is looked for only within that row, so a value shown in another field does not
        // count.
        return v != null && find(v, text) != null;
    }

    static EditText lastEdit(View v) {
        // An EditText is returned as is; a group returns the last EditText found in depth-first
        // order, which in these forms is the amount input at the bottom.
        if (v instanceof EditText) return (EditText) v;
        EditText last = null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = lastEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) last = e;
            }
        }
        return last;
    }

    /** Opens what a tap on the text starts. */
    public static Activity pick(Activity from, String text) {
        tap(from, text);
        // The next started intent is whatever the tap launched, and the activity is built from it.
        return open(nextStarted());
    }

    static void returnTo(Activity caller, Activity picker) {
        // The picker's own launching intent identifies the request, so the caller's
        // onActivityResult gets the picker's result code and data as if the picker had finished
        // normally.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Logs the platform's reviewer in: his company (type 1) reviews the credits and draws of every company. */
    static MainActivity loginReviewer() {
        return loginReviewer("13800019001");
    }

    /** Logs in the reviewer of the phone. */
    static MainActivity loginReviewer(String phone) {
        // Clearing the queue drops intents left by earlier steps, so the first intent read below
        // is one that this login started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_number, phone);
        // Every checker phone logs in with the same fixed code.
        type(login, R.id.et_code, "123456");
        click(login, R.id.btn_login);
        Intent next;
        // Login may start LoginActivity again before moving on, so such intents are skipped until
        // another screen's intent comes up.
        do next = nextStarted(); while (LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        return open(next);
    }

    /** An item of the 金融 tab, as the platform's reviewer opens it. */
    static Activity platformMenu(String item) {
        Activity main = loginReviewer();
        clickText(main, "金融");
        clickText(main, item);
        return open(nextStarted());
    }

    /** The reviewer's screens sit under the 审批 tab; the office tab has a 审批 item too, so another tab is shown first. */
    static Activity review(String item) {
        return review("13800019001", item);
    }

    /** The item of the 审批 tab, as the reviewer of the phone opens it. */
    static Activity review(String phone, String item) {
        Activity main = loginReviewer(phone);
        clickText(main, "金融");
        clickText(main, "审批");
        clickText(main, item);
        return open(nextStarted());
    }

    @Test
    public void aCreditApplicationWaitsForThePlatformsReview() {
        TabViewPagerActivity list = openMenu("金融", "项目授信申请");
        // The list loads from the server, so the test waits for the pending tab's label before
        // adding.
        waitUntil(() -> shows(list, "待申请"));
        click(list, R.id.tv_add);
        Activity select = open(nextStarted());
        waitUntil(() -> shows(select, "城南道路工程"));
        // 长江大桥工程's line is used up: its owner has still to pay 2000000, and the bank granted that much
        tap(select, "长江大桥工程");
        // A project with nothing left to grant is refused at once with a toast, and the selection
        // list stays open.
        assertEquals("此项目可授信金额使用完毕", toastText());
        Activity form = pick(select, "城南道路工程");
        // 城南道路工程's credit 801 granted 300000 of the 4000000 its owner has still to pay
        waitUntil(() -> fieldShows(form, "累积授信金额", "300000") && fieldShows(form, "剩余可授信金额", "3700000"));
        // Going on without a bank must stop at the bank check.
        click(form, R.id.btn_next);
        assertEquals("请选择放款银行", toastText());

        tap(form, "放款银行");
        // The bank picker is started for a result; peeking reads its intent without taking it off
        // the queue.
        Activity bank = open(shadowOf(form).peekNextStartedActivityForResult().intent);
        waitUntil(() -> shows(bank, "城南银行"));
        clickText(bank, "城南银行");
        returnTo(form, bank);
        // The amount is the last input among the form's rows.
        lastEdit(form.findViewById(R.id.ll_container)).setText("50000");
        click(form, R.id.btn_next);
        Activity docs = open(nextStarted());
        waitUntil(() -> shows(docs, "营业执照"));
        // a document's 上传 opens its attachments
        tap(docs, "上传");
        // Taking the attachments screen's intent shows, through its title extra, which document's
        // upload was tapped.
        assertEquals("营业执照", shadowOf(docs).getNextStartedActivityForResult().intent.getStringExtra("title"));
        click(docs, R.id.btn_commit);
        waitUntil(docs::isFinishing);
        returnTo(form, docs);
        // Receiving the documents screen's result finishes the form as well, which ends the
        // application flow.
        assertTrue(form.isFinishing());

        clickText(list, "已申请");
        // The applied tab must show both the amount and the stage that waits for the platform.
        waitUntil(() -> shows(list, "授信金额：50000") && shows(list, "示例平台审核"));
        TabViewPagerActivity detail = (TabViewPagerActivity) pick(list, "授信金额：50000");
        waitUntil(() -> shows(detail, "城南道路工程") && fieldShows(detail, "放款银行", "城南银行"));

        Activity credits = review("项目授信审核");
        waitUntil(() -> shows(credits, "申请授信金额(元):50000"));
        // the platform's reviewer sees the bank and the documents given with it
        Activity reviewed = pick(credits, "申请授信金额(元):50000");
        waitUntil(() -> fieldShows(reviewed, "放款银行", "城南银行"));
        // Tab index 1 is the documents tab, where exactly one row, the licence, is expected.
        View seen = ProjectTest.tab(reviewed, 1);
        waitUntil(() -> ProjectTest.rows(seen) == 1 && find(seen, "营业执照") != null);
        // passed on to 城南银行, its reviewer sees them on his 授信资料 tab
        click(reviewed, R.id.tv_people);
        Activity people = open(nextStarted());
        tap(people, "陈平");
        waitUntil(people::isFinishing);
        returnTo(reviewed, people);
        // The build-audit choice is answered no in its dialog; with an operator already named, the
        // pass then goes through.
        click(reviewed, R.id.tv_is_build_audit);
        ProjectTest.clickInDialog("否");
        click(reviewed, R.id.btn_pass);
        waitUntil(reviewed::isFinishing);
        // The bank's checker logs in with another phone and finds the same application in his own
        // list.
        Activity banks = review("13800019041", "项目授信审核");
        waitUntil(() -> shows(banks, "申请授信金额(元):50000"));
        View granted = ProjectTest.tab(pick(banks, "申请授信金额(元):50000"), 1);
        waitUntil(() -> ProjectTest.rows(granted) == 1 && find(granted, "营业执照") != null);
    }

    @Test
    public void aFundDrawWaitsForThePlatformsReview() {
        TabViewPagerActivity list = openMenu("金融", "项目用款申请");
        waitUntil(() -> shows(list, "待申请"));
        click(list, R.id.tv_add);
        Activity select = open(nextStarted());
        waitUntil(() -> shows(select, "授信金额：300000"));
        Activity form = pick(select, "授信金额：300000");
        waitUntil(() -> shows(form, "城南道路工程") && fieldShows(form, "放款银行", "城南银行"));
        click(form, R.id.btn_next);
        // Without an amount, going on stops at the amount check; the amount is filled in below.
        assertEquals("请输入申请用款金额", toastText());

        lastEdit(form.findViewById(R.id.ll_container)).setText("80000");
        click(form, R.id.btn_next);
        Activity docs = open(nextStarted());
        waitUntil(() -> shows(docs, "营业执照"));
        click(docs, R.id.btn_commit);
        waitUntil(docs::isFinishing);
        returnTo(form, docs);

        clickText(list, "已申请");
        waitUntil(() -> shows(list, "申请用款金额(元)：80000") && shows(list, "示例平台审核"));
        TabViewPagerActivity detail = (TabViewPagerActivity) pick(list, "申请用款金额(元)：80000");
        waitUntil(() -> shows(detail, "80000"));
        // the documents given with it are listed as its own
        View given = ProjectTest.tab(detail, 1);
        // The detail's second tab lists the documents submitted with the draw.
        waitUntil(() -> ProjectTest.rows(given) == 1);

        Activity draws = review("项目用款审核");
        waitUntil(() -> shows(draws, "申请用款金额(元):80000"));
        // the platform's reviewer sees the credit's bank and the documents given with it
        Activity reviewed = pick(draws, "申请用款金额(元):80000");
        waitUntil(() -> fieldShows(reviewed, "放款银行", "城南银行"));
        View seen = ProjectTest.tab(reviewed, 1);
        waitUntil(() -> ProjectTest.rows(seen) == 1 && find(seen, "营业执照") != null);
        // passed on to 城南银行, its reviewer sees them on his 用款资料 tab
        click(reviewed, R.id.btn_pass);
        waitUntil(reviewed::isFinishing);
        Activity banks = review("13800019041", "项目用款审核");
        waitUntil(() -> shows(banks, "申请用款金额(元):80000"));
        View lent = ProjectTest.tab(pick(banks, "申请用款金额(元):80000"), 1);
        waitUntil(() -> ProjectTest.rows(lent) == 1 && find(lent, "营业执照") != null);
    }

    /** 项目用款申请: a new draw's form on the credit of the amount. */
    static Activity drawForm(String credit) {
        TabViewPagerActivity list = openMenu("金融", "项目用款申请");
        waitUntil(() -> shows(list, "待申请"));
        click(list, R.id.tv_add);
        Activity select = open(nextStarted());
        waitUntil(() -> shows(select, "授信金额：" + credit));
        Activity form = pick(select, "授信金额：" + credit);
        // The project name appearing shows that the form has loaded the selected credit's data.
        waitUntil(() -> shows(form, "城南道路工程"));
        return form;
    }

    /** 项目用款申请: a new draw of the amount on the credit of 300000, at its documents. */
    static Activity drawDocuments(String amount) {
        // Every draw made through this helper uses the seeded credit of 300000.
        Activity form = drawForm("300000");
        lastEdit(form.findViewById(R.id.ll_container)).setText(amount);
        click(form, R.id.btn_next);
        Activity docs = open(nextStarted());
        waitUntil(() -> shows(docs, "营业执照"));
        return docs;
    }

    /** The upload screen of the document's row. */
    static Activity upload(Activity docs, String doc) {
        // The document's title view is found first, and its ancestors are then climbed until one
        // holds the upload button; that ancestor is the document's row.
        View row = find(docs.getWindow().getDecorView(), doc);
        while (row.findViewById(R.id.tv_upload) == null) row = (View) row.getParent();
        AppTest.tap(row.findViewById(R.id.tv_upload));
        return open(nextStarted());
    }

    @Test
    public void aNewDrawsDocumentListsNoneOfTheFilesOfAnEarlierDraw() throws Exception {
        Activity docs = drawDocuments("70000");
        Activity given = upload(docs, "营业执照");
        attachPhoto(given);
        shadowOf(given).clickMenuItem(R.id.save);
        waitUntil(given::isFinishing);
        returnTo(docs, given);
        // Once saved, the document's row counts one attachment.
        waitUntil(() -> shows(docs, "附件数量：1"));
        click(docs, R.id.btn_commit);
        waitUntil(docs::isFinishing);

        // A later draw's licence upload opens with no picture view, so no attachment is carried
        // over from the earlier draw.
        Activity none = upload(drawDocuments("90000"), "营业执照");
        waitUntil(() -> shows(none, "附件"));
        assertNull(none.findViewById(R.id.image_picture));
    }

    @Test
    public void aSecondUploadOnADocumentShowsTheFirstPicturesAndCountsThemAll() throws Exception {
        Activity docs = drawDocuments("60000");
        Activity first = upload(docs, "营业执照");
        attachPhoto(first);
        shadowOf(first).clickMenuItem(R.id.save);
        waitUntil(first::isFinishing);
        returnTo(docs, first);
        waitUntil(() -> shows(docs, "附件数量：1"));
        // the same document's 上传 opens on the picture given, shown as a picture, and keeps it beside the next
        Activity again = upload(docs, "营业执照");
        // A picture view appears once the kept attachment loads; a second picture is then added
        // and the count rises to 2.
        waitUntil(() -> again.findViewById(R.id.image_picture) != null);
        attachPhoto(again);
        shadowOf(again).clickMenuItem(R.id.save);
        waitUntil(again::isFinishing);
        returnTo(docs, again);
        waitUntil(() -> shows(docs, "附件数量：2"));
    }

    @Test
    public void aDocumentsKeptPictureIsEnoughToSaveItAgain() throws Exception {
        Activity docs = drawDocuments("50000");
        Activity first = upload(docs, "营业执照");
        attachPhoto(first);
        shadowOf(first).clickMenuItem(R.id.save);
        waitUntil(first::isFinishing);
        returnTo(docs, first);
        waitUntil(() -> shows(docs, "附件数量：1"));
        // the required field holds the picture given, so saving it again asks for nothing more
        Activity again = upload(docs, "营业执照");
        waitUntil(() -> again.findViewById(R.id.image_picture) != null);
        // Saving without a new picture passes the required check, and the count stays at 1.
        shadowOf(again).clickMenuItem(R.id.save);
        waitUntil(again::isFinishing);
        returnTo(docs, again);
        waitUntil(() -> shows(docs, "附件数量：1"));
    }

    @Test
    public void thePlatformPassesAFundDrawOnToTheBank() {
        TabViewPagerActivity draws = (TabViewPagerActivity) review("项目用款审核");
        // The seeded draw waits for the platform; after a pass it leaves the to-do list and shows
        // under done items at the bank's stage.
        waitUntil(() -> shows(draws, "用款编号:Y_20260201000000"));
        Activity detail = pick(draws, "用款编号:Y_20260201000000");
        waitUntil(() -> shows(detail, "城南道路工程"));
        click(detail, R.id.btn_pass);
        waitUntil(detail::isFinishing);
        assertEquals("操作成功", toastText());
        waitUntil(() -> !shows(draws, "用款编号:Y_20260201000000"));
        clickText(draws, "我的已办");
        waitUntil(() -> shows(draws, "用款编号:Y_20260201000000") && shows(draws, "银行审批"));
    }

    @Test
    public void thePlatformPassesACreditOnToTheBankOnceItNamesAnOperator() {
        TabViewPagerActivity credits = (TabViewPagerActivity) review("项目授信审核");
        waitUntil(() -> shows(credits, "授信编号:S_20260501010000"));
        Activity credit = pick(credits, "授信编号:S_20260501010000");
        waitUntil(() -> shows(credit, "城南道路工程") && fieldShows(credit, "放款银行", "城南银行"));
        click(credit, R.id.btn_pass);
        // Passing before an operator is picked is refused.
        assertEquals("经办人不能为空", toastText());
        click(credit, R.id.tv_people);
        Activity people = open(nextStarted());
        tap(people, "陈平");
        waitUntil(people::isFinishing);
        // This does the same as returnTo, handing the people picker's result to the credit screen.
        shadowOf(credit).receiveResult(people.getIntent(), shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        click(credit, R.id.tv_is_build_audit);
        ProjectTest.clickInDialog("否");
        click(credit, R.id.btn_pass);
        waitUntil(credit::isFinishing);
        assertEquals("操作成功", toastText());
        waitUntil(() -> !shows(credits, "授信编号:S_20260501010000"));
        clickText(credits, "我的已办");
        waitUntil(() -> shows(credits, "授信编号:S_20260501010000") && shows(credits, "银行审批"));
    }

    @Test
    public void theBanksReviewerGrantsACreditThePlatformPassedOnAndItCanBeDrawnOn() {
        // the credit of 150000 that thePlatformPassesACreditOnToTheBankOnceItNamesAnOperator passed on to 城南银行 (JUnit orders the
        // methods by their names' hashes: that one runs just before this one)
        TabViewPagerActivity credits = (TabViewPagerActivity) review("13800019041", "项目授信审核");
        waitUntil(() -> shows(credits, "授信编号:S_20260501010000"));
        Activity credit = pick(credits, "授信编号:S_20260501010000");
        // The test waits until the amount field is visible before typing the granted amount into
        // it.
        waitUntil(() -> shows(credit, "城南道路工程") && credit.findViewById(R.id.tv_money).isShown());
        type(credit, R.id.tv_money, "120000");
        click(credit, R.id.btn_pass);
        waitUntil(credit::isFinishing);
        assertEquals("操作成功", toastText());

        // 张工 picks the granted credit for a draw: its 实际授信金额 is there to draw
        Activity form = drawForm("120000");
        // The granted 120000 is the draw form's whole remaining amount, since nothing has been
        // drawn on it yet.
        waitUntil(() -> fieldShows(form, "剩余可用金额", "120000"));
        // and it counts in the project's credit figures
        TabViewPagerActivity list = openMenu("金融", "项目授信申请");
        click(list, R.id.tv_add);
        Activity select = open(nextStarted());
        waitUntil(() -> shows(select, "城南道路工程"));
        Activity project = pick(select, "城南道路工程");
        // Before this test, 300000 was granted out of 4000000; adding the 120000 makes 420000, and
        // 4000000 − 420000 leaves 3580000.
        waitUntil(() -> fieldShows(project, "累积授信金额", "420000") && fieldShows(project, "剩余可授信金额", "3580000"));
    }

    /** The form's n-th field. */
    static View row(Activity form, int n) {
        // Fields are the direct children of ll_container in display order, counted from 0.
        return ((ViewGroup) form.findViewById(R.id.ll_container)).getChildAt(n);
    }

    static EditText input(Activity form, int n) {
        // This returns the row's R.id.input view, or null if that row has none.
        return row(form, n).findViewById(R.id.input);
    }

    @Test
    public void thePlatformSetsTheRateOfAPassedCredit() {
        TabViewPagerActivity credits = (TabViewPagerActivity) review("项目授信审核");
        clickText(credits, "我的已办");
        waitUntil(() -> shows(credits, "授信编号:S_20260101000000"));
        Activity detail = pick(credits, "授信编号:S_20260101000000");
        // The detail's save menu item opens the rate screen.
        shadowOf(detail).clickMenuItem(R.id.save);
        Activity rate = open(nextStarted());
        waitUntil(() -> shows(rate, "技术服务费率(年化)"));
        input(rate, 0).setText("0.12");
        // The formula line follows the typed rate: 0.12 times 100 reads 12.0%, charged over a
        // 360-day year.
        assertTrue(shows(rate, "单笔放款金额 * 12.0%/ 360 * 放款实际使用天数"));
        shadowOf(rate).clickMenuItem(R.id.save);
        waitUntil(rate::isFinishing);
        shadowOf(detail).clickMenuItem(R.id.save);
        Activity again = open(nextStarted());
        waitUntil(() -> shows(again, "单笔放款金额 * 12.0%"));
        // The saved rate comes back in the field exactly as it was typed.
        assertEquals("0.12", input(again, 0).getText().toString());
    }

    @Test
    public void theRateFormulasTakeALoneDecimalPointAndShowPlainPercents() {
        TabViewPagerActivity credits = (TabViewPagerActivity) review("项目授信审核");
        clickText(credits, "我的已办");
        waitUntil(() -> shows(credits, "授信编号:S_20260101000000"));
        Activity detail = pick(credits, "授信编号:S_20260101000000");
        shadowOf(detail).clickMenuItem(R.id.save);
        Activity rate = open(nextStarted());
        waitUntil(() -> shows(rate, "技术服务费率(年化)"));
        // A lone decimal point must be accepted without breaking the formula update that the next
        // text causes.
        input(rate, 0).setText(".");
        input(rate, 0).setText("0.07");
        assertTrue(shows(rate, "单笔放款金额 * 7.0%/ 360 * 放款实际使用天数"));
        // Field 3 holds the overdue rate, and its formula multiplies the remaining principal by
        // that rate and by the overdue days.
        input(rate, 3).setText(".");
        input(rate, 3).setText("0.07");
        assertTrue(shows(rate, "剩余本金 * 7.0% * 逾期天数"));
    }

    /** The dialog shown last. */
    static View dialog() {
        // Idling first lets a dialog whose show was posted appear before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Takes the shown dialog's positive button (a date picker's date). */
    static void confirm() {
        // button1 is the platform's positive button id.
        AppTest.tap(dialog().findViewById(android.R.id.button1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a picture through the album picker of the form's attachment field: the system's picker hands the picture back. */
    static void attachPhoto(Activity form) throws java.io.IOException {
        // Both permissions are granted so that the add button goes straight to the photo source
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.add);
        AppTest.tap(dialog().findViewById(R.id.dialog_select_photo));
        Uri photo = Uri.fromFile(java.io.File.createTempFile("voucher", ".png"));
        // The next started intent is the album request; answering it with RESULT_OK and a temp
        // file Uri gives the form one picture.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void thePlatformEntersTheLoanOfAPassedDrawAndReadsItBack() throws Exception {
        TabViewPagerActivity draws = (TabViewPagerActivity) review("项目用款审核");
        clickText(draws, "我的已办");
        waitUntil(() -> shows(draws, "用款编号:Y_20260501010000"));
        Activity detail = pick(draws, "用款编号:Y_20260501010000");
        shadowOf(detail).clickMenuItem(R.id.save);
        Activity loan = open(nextStarted());
        click(loan, R.id.ll_loan_time);
        // three months after 2026-03-31: June has no 31st
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 2, 31);
        confirm();
        // DatePicker months count from zero, so 2 means the third month; the end date shown is
        // three months on, clamped to the last day that month has.
        assertTrue(shows(loan, "2026-06-30"));
        click(loan, R.id.ll_loan_time);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 4, 10);
        confirm();
        // A mid-month start gives the same day three months later.
        assertTrue(shows(loan, "2026-08-10"));
        type(loan, R.id.et_money, "6000");
        shadowOf(loan).clickMenuItem(R.id.save);
        // Saving before a voucher is attached is refused.
        assertEquals("请上传放款凭证", toastText());
        attachPhoto(loan);
        shadowOf(loan).clickMenuItem(R.id.save);
        waitUntil(loan::isFinishing);
        assertEquals("修改成功", toastText());

        shadowOf(detail).clickMenuItem(R.id.save);
        Activity read = open(nextStarted());
        // Reopened, the loan screen shows both the saved start date and the saved end date.
        waitUntil(() -> shows(read, "2026-05-10") && shows(read, "2026-08-10"));

        // the credit's lent draws (the seeded 100000 and this 40000) have taken that much of its 300000, and a draw over the rest is asked about
        Activity form = drawForm("300000");
        waitUntil(() -> fieldShows(form, "已用金额", "140000") && fieldShows(form, "剩余可用金额", "160000"));
        lastEdit(form.findViewById(R.id.ll_container)).setText("170000");
        click(form, R.id.btn_next);
        // The entered 170000 is more than the 160000 left, so a dialog warns that the amount is
        // over the remaining amount.
        assertTrue(find(dialog(), "大于\"剩余可用金额\"") != null);
    }

    @Test
    public void preLoanReviewSearchesProjectsAndShowsOne() {
        Activity list = platformMenu("贷前审查");
        waitUntil(() -> shows(list, "城南道路工程"));
        type(list, R.id.et_all_search, "长江");
        click(list, R.id.tv_filter);
        // Filtering by the search text hides the other project.
        waitUntil(() -> shows(list, "长江大桥工程") && !shows(list, "城南道路工程"));
        Activity detail = pick(list, "业主单位：长江城投");
        waitUntil(() -> shows(detail, "8000000"));
    }

    @Test
    public void repaymentShowsAServiceChargeDetail() {
        Activity list = platformMenu("还款管理");
        waitUntil(() -> shows(list, "用款编号：Y_20260301000000"));
        assertTrue(shows(list, "状态：未还"));
        TabViewPagerActivity detail = (TabViewPagerActivity) pick(list, "用款编号：Y_20260301000000");
        clickText(detail, "融资服务费明细");
        waitUntil(() -> shows(detail, "融资服务费(元)：500"));
        Activity days = pick(detail, "融资服务费(元)：500");
        waitUntil(() -> shows(days, "融资服务费(元)：16.67"));
    }

    @Test
    public void aRepaymentIsGivenWithItsVoucherAndListed() throws Exception {
        Activity list = platformMenu("还款管理");
        waitUntil(() -> shows(list, "用款编号：Y_20260301000000"));
        TabViewPagerActivity detail = (TabViewPagerActivity) pick(list, "用款编号：Y_20260301000000");
        clickText(detail, "还款明细");
        // The test waits until the third fragment has a view before tapping its add button.
        waitUntil(() -> detail.fragments.get(2).getView() != null);
        AppTest.tap(detail.fragments.get(2).getView().findViewById(R.id.tv_add));
        Activity form = open(nextStarted());
        shadowOf(form).clickMenuItem(R.id.save);
        assertEquals("请选择还款时间", toastText());
        // Tapping the first row opens the date picker, and confirming takes the date it offers.
        AppTest.tap(row(form, 0));
        confirm();
        input(form, 1).setText("20000");
        shadowOf(form).clickMenuItem(R.id.save);
        assertEquals("请添加上传还款凭证(必填)", toastText());
        attachPhoto(form);
        shadowOf(form).clickMenuItem(R.id.save);
        // A second confirm answers the dialog that appears after the save.
        confirm();
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(detail, "还款金额(元)：20000"));
    }

    @Test
    public void repaymentSearchFindsALoanedDrawAndShowsItsLoan() {
        Activity list = openMenu("金融", "还款搜索");
        waitUntil(() -> shows(list, "用款编号：Y_20260301000000"));
        type(list, R.id.et_all_search, "长江");
        click(list, R.id.tv_filter);
        // With no match, the list's empty-result view is shown.
        waitUntil(() -> list.findViewById(R.id.tv_no_result).isShown());
        type(list, R.id.et_all_search, "城南");
        click(list, R.id.tv_filter);
        waitUntil(() -> shows(list, "用款编号：Y_20260301000000"));
        Activity detail = pick(list, "用款编号：Y_20260301000000");
        waitUntil(() -> shows(detail, "借款金额(元)：100000"));
    }

    @Test
    public void repaymentQueryListsEachLoanedDrawByItsNumber() {
        Activity list = openMenu("金融", "还款查询");
        waitUntil(() -> shows(list, "用款编号：Y_20260301000000"));
        assertTrue(shows(list, "还款截止：2026-09-01"));
    }

    @Test
    public void loanContractsAreListed() {
        Activity list = openMenu("金融", "贷款合同");
        waitUntil(() -> shows(list, "城南道路贷款合同"));
        assertTrue(shows(list, "合同金额：300000(元)"));
    }

    @Test
    public void aQueriedProjectShowsItsBudgetAndCreditDocuments() {
        Activity list = platformMenu("项目查询");
        waitUntil(() -> shows(list, "城南道路工程"));
        Activity project = pick(list, "城南道路工程");
        Activity budget = pick(project, "财评预算");
        waitUntil(() -> shows(budget, "沥青混凝土"));
        Activity credits = pick(project, "授信资料");
        waitUntil(() -> shows(credits, "授信编号：S_20260101000000"));
    }

    @Test
    public void aLoanedDrawShowsItsLoanAndAnAwaitedOneAsksForTheLoanTime() {
        Activity list = platformMenu("项目查询");
        waitUntil(() -> shows(list, "城南道路工程"));
        Activity project = pick(list, "城南道路工程");
        Activity draws = pick(project, "用款资料");
        waitUntil(() -> shows(draws, "用款编号：Y_20260301000000"));
        Activity loaned = pick(draws, "用款编号：Y_20260301000000");
        shadowOf(loaned).clickMenuItem(R.id.save);
        Activity loan = open(nextStarted());
        // A loaned draw's loan screen shows its saved end date.
        waitUntil(() -> shows(loan, "2026-09-01"));

        waitUntil(() -> shows(draws, "用款编号：Y_20260401000000"));
        Activity awaited = pick(draws, "用款编号：Y_20260401000000");
        shadowOf(awaited).clickMenuItem(R.id.save);
        Activity info = open(nextStarted());
        shadowOf(info).clickMenuItem(R.id.save);
        // A draw that is still waiting for its loan cannot be saved without a loan time.
        assertEquals("请选择放款时间", toastText());
    }
}

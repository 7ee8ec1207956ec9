/*
 * Drives the me tab and the screens behind it: phone and password changes, profile edits, the
 * department label, update checks, logout, an expired token, and a scanned web login. The private
 * helpers build on each other. settings logs in with a phone and password and opens settings from
 * the me tab. changePassword and changePhone continue from there to the account security screen.
 * Each change test calls its helper twice, and the second call undoes the first, so the seeded
 * credentials end as they began.
 */
package com.rallanix.module.saas.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.module.main.LoginActivity;
import com.rallanix.module.main.ShellTest;
import com.rallanix.ui.main.QRLoginActivity;
import com.rallanix.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MeTest extends ShellTest {
    /**
     * Uses the seeded first phone number; only the password differs between callers.
     */
    private static Activity settings(String password) {
        return settings("13800000001", password);
    }

    private static Activity settings(String phone, String password) {
        MainActivity main = open(loginAs(phone, password));
        clickText(main, "我的");
        clickText(main, "设置");
        return open(nextStarted());
    }

    private static void changePassword(String from, String to) {
        Activity set = settings(from);
        click(set, R.id.tv_user_account);
        Activity security = open(nextStarted());
        click(security, R.id.tv_change_pwd);
        FormActivity form = open(nextStarted());
        fill(form, "旧密码", from);
        fill(form, "新密码", to);
        fill(form, "确认密码", to);
        save(form);
        // The test treats a finishing form as success; a refused change would leave the form open.
        waitUntil(form::isFinishing);
    }

    private static void changePhone(String from, String to) {
        Activity set = settings(from, "123456");
        click(set, R.id.tv_user_account);
        Activity security = open(nextStarted());
        click(security, R.id.tv_change_phone);
        Activity change = open(nextStarted());
        // Each half of the screen has its own phone field and code field. The old number's code
        // goes into et_code_old and the new number's code goes into et_code_new.
        smsCode(change.findViewById(R.id.fl_old), from, change.findViewById(R.id.et_code_old));
        smsCode(change.findViewById(R.id.fl_new), to, change.findViewById(R.id.et_code_new));
        click(change, R.id.ok);
        // A changed phone ends the session at the login screen, which is why the second call can
        // log in with the new number.
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
    }

    @Test
    public void theUserChangesThePhoneWithACodeSentToEachAndLogsInWithTheNewOne() {
        // Swapping back restores the seeded phone for later logins.
        changePhone("13800000001", "13900000077");
        changePhone("13900000077", "13800000001");
    }

    @Test
    public void theUserChangesThePasswordAndLogsInWithTheNewOne() {
        changePassword("123456", "654321");
        changePassword("654321", "123456");
    }

    @Test
    public void theUserEditsTheProfileAndReadsItBack() {
        MainActivity main = meTab();
        clickText(main, "张工");
        FormActivity form = open(nextStarted());
        // The first form shows the stored email and sex. Pressing save on it starts a second form,
        // and the edits are made there.
        waitFor(form, "zhang@example.com");
        waitFor(form, "男");
        save(form);
        FormActivity edit = open(nextStarted());
        fill(edit, "邮箱", "zhang@new.example");
        fill(edit, "QQ", "12345678");
        fill(edit, "工作地址", "城南工地项目部");
        choose(edit, "性别", "女");
        save(edit);
        waitUntil(edit::isFinishing);
        clickText(main, "张工");
        Activity again = open(nextStarted());
        // Reopening the profile from the me tab checks that all four edited values persisted.
        for (String shown : new String[]{"zhang@new.example", "12345678", "城南工地项目部", "女"}) waitFor(again, shown);
    }

    @Test
    public void theMeTabNamesTheUsersOwnDepartment() {
        MainActivity main = meTab();
        waitFor(main, "张工");
        assertEquals("工程部", ((android.widget.TextView) main.findViewById(R.id.department)).getText().toString());
    }

    @Test
    public void settingsChecksForAnUpdateShowsAboutAndLogsOut() {
        Activity set = settings("123456");
        click(set, R.id.ll_updata);
        waitUntil(() -> "您已经是最新版本".equals(toastText()));
        click(set, R.id.tv_about);
        Activity about = open(nextStarted());
        click(about, R.id.tv_change_phone);
        assertEquals(LoadWebActivity.class.getName(), started(nextStarted()));
        click(set, R.id.btn_logout);
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        // The default of get is also an empty string, so this check passes whether logout cleared
        // the token or removed it.
        assertEquals("", SPUtil.get("token", ""));
    }

    @Test
    public void theMeTabShowsTheUpdateThatTheServerOffers() {
        com.google.gson.JsonObject edition = new com.google.gson.JsonObject();
        edition.addProperty("code", 9999);
        edition.addProperty("state", "1");
        edition.addProperty("attach_id", "apk1");
        edition.addProperty("name", "2.0");
        server.put("edition", edition);
        com.google.gson.JsonObject apk = new com.google.gson.JsonObject();
        apk.addProperty("bd_attach_id", "apk1");
        apk.addProperty("attach_name", "app.apk");
        server.put("attach", apk);
        MainActivity main = login();
        // Waiting until the stored KEY_NEW_VSRSION reads 9999 makes sure the login has recorded
        // the offered edition before the me tab is drawn.
        waitUntil(() -> SPUtil.get("KEY_NEW_VSRSION", 0L) == 9999);
        clickText(main, "我的");
        waitFor(main, "设置");
        android.view.ViewGroup rows = main.findViewById(R.id.saas_me_root);
        int dots = 0;
        // Counts the rows of the me tab whose title is the settings label and whose count badge is
        // shown; exactly one such row must exist.
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView title = rows.getChildAt(i).findViewById(R.id.title);
            if (title != null && "设置".equals(title.getText().toString()) && rows.getChildAt(i).findViewById(R.id.count).isShown()) dots++;
        }
        assertEquals(1, dots);

        // 设置 offers the edition to install, and still offers it once the phone turned
        clickText(main, "设置");
        Activity set = open(nextStarted());
        click(set, R.id.ll_updata);
        waitUntil(() -> ((android.support.v7.app.AppCompatActivity) set).getSupportFragmentManager().findFragmentByTag("UpdateApkDialog") != null);
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // recreate rebuilds the activity the way a configuration change would. The test then needs
        // a different dialog that is showing and still names version 2.0.
        set.recreate();
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != shown && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && "版本: 2.0".equals(((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void aCallTheServerTakesForLoggedOutSendsTheUserToLogin() {
        Activity set = settings("123456");
        // Overwriting the token makes the next server call count as logged out, and that call
        // alone must lead to the login screen.
        SPUtil.save("token", "expired");
        click(set, R.id.ll_updata);
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
    }

    @Test
    public void aScannedCodeLogsTheWebInOnceTheUserConfirms() {
        MainActivity main = meTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("qr",
                "https://sj.qq.com/myapp/detail.htm?apkName=user.rallanix.com&uuid=web42"));
        clickText(main, "扫一扫");
        Intent scan = nextStarted();
        Activity capture = open(scan);
        // The capture screen's result is handed back to the main activity by hand, and the main
        // activity then starts the confirm screen.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent next = nextStarted();
        assertEquals("web42", next.getStringExtra("uuid"));
        QRLoginActivity confirm = open(next);
        click(confirm, R.id.btn_ok);
        waitUntil(confirm::isFinishing);
    }
}

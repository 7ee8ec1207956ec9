package com.rallanix.module.saas.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.module.main.LoginActivity;
import com.rallanix.module.main.ShellTest;
import com.rallanix.ui.main.QRLoginActivity;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.AbsComponentItemView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class MeTest extends ShellTest {
    private static Activity settings(String password) {
        MainActivity main = open(loginAs("13800000001", password));
        clickText(main, "我的");
        clickText(main, "设置");
        return open(nextStarted());
    }

    /** Types into the form's input titled so, as the person would. */
    private static void fill(Activity form, String title, String text) {
        waitUntil(() -> field(form, title) != null);
        ((EditText) field(form, title).getRootView().findViewById(R.id.input)).setText(text);
    }

    private static AbsComponentItemView field(Activity form, String title) {
        List<AbsComponentItemView> views = ReflectionHelpers.getField(form, "componentItemViews");
        for (AbsComponentItemView v : views == null ? java.util.Collections.<AbsComponentItemView>emptyList() : views) {
            if (title.equals(v.config.title)) return v;
        }
        return null;
    }

    /** The save item of the form's menu, pressed more than two seconds after the last one. */
    private static void save(Activity form) {
        com.rallanix.utils.GlobalVariable.lastClickTime = 0;
        shadowOf(form).clickMenuItem(R.id.save);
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
        waitUntil(form::isFinishing);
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
        waitFor(form, "zhang@example.com");
        save(form);
        form = open(nextStarted());
        fill(form, "邮箱", "zhang@new.example");
        save(form);
        waitUntil(form::isFinishing);
        clickText(main, "张工");
        waitFor(open(nextStarted()), "zhang@new.example");
    }

    @Test
    public void settingsChecksForAnUpdateShowsAboutAndLogsOut() {
        Activity set = settings("123456");
        click(set, R.id.ll_updata);
        waitUntil(() -> "您已经是最新版本".equals(lastToast()));
        click(set, R.id.tv_about);
        Activity about = open(nextStarted());
        click(about, R.id.tv_change_phone);
        assertEquals(LoadWebActivity.class.getName(), started(nextStarted()));
        click(set, R.id.btn_logout);
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        assertEquals("", SPUtil.get("token", ""));
    }

    @Test
    public void aCallTheServerTakesForLoggedOutSendsTheUserToLogin() {
        Activity set = settings("123456");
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
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent next = nextStarted();
        assertEquals("web42", next.getStringExtra("uuid"));
        QRLoginActivity confirm = open(next);
        click(confirm, R.id.btn_ok);
        waitUntil(confirm::isFinishing);
    }
}

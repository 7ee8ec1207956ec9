/*
 * Checks where the app starts and what login does: where the splash screen sends a user with and
 * without a login, which tabs the main screen builds, how the login form refuses empty fields and
 * a wrong password, how menu entries route, and how waiting approvals and a newer edition show
 * after login. Each test drives real activities and reads either the next started intent or the
 * shown views.
 */
package com.rallanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.module.main.LoginActivity;
import com.rallanix.module.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {
    @Test
    public void splashSendsAUserWithNoTokenToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Nothing is logged in first, so the splash screen's next started intent must name the
        // login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashSendsALoggedInUserWithACachedMenuToTheMainTabs() {
        // Logging in first leaves the state that the splash screen reads, so it now goes straight
        // to the main tabs.
        login();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginOpensATabForEachTopMenuThenContactsAndMe() {
        MainActivity main = login();
        LinearLayout tabs = main.findViewById(R.id.bottom_tab);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab keeps its label in R.id.btn. Every label is followed by one space, so the
            // expected string ends with a space after the seventh label.
            names.append(((TextView) tabs.getChildAt(i).findViewById(R.id.btn)).getText()).append(' ');
        }
        assertEquals("办公 项目 金融 审批 业主 通讯录 我的 ", names.toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The three clicks follow the checks in order. With both fields empty the account prompt
        // shows. With only the phone typed the password prompt shows. Only the filled form reaches
        // the server.
        click(login, R.id.btn_login);
        assertEquals("请输入账号", toastText());
        type(login, R.id.et_number, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toastText());
        type(login, R.id.et_code, "wrong");
        click(login, R.id.btn_login);
        // The server's reply comes later, so the toast is polled rather than read once. The
        // refusal must not start any activity.
        waitUntil(() -> "账号或密码错误".equals(toastText()));
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aMenuLeafOpensTheScreenItsUrlNamesAndAMenuWithChildrenOpensTheirList() {
        // The leaf is checked only by the class its intent targets. The parent entry is opened
        // into its list screen, and one row of that list is then followed to its own screen.
        assertEquals("com.rallanix.ui.oa.approval.ApprovalActivity",
                menuIntent("办公", "审批").getComponent().getClassName());
        Activity list = openMenu("办公", "车辆管理");
        assertEquals("com.rallanix.ui.oa.statistics.CommonMenuActivity", list.getClass().getName());
        clickText(list, "车辆信息");
        assertEquals("com.rallanix.ui.oa.car.info.CarInfoActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void theBadgesCountWhatWaitsForTheUserAndANewerEditionOffersTheUpdate() {
        // Seeds one approval in company 1 that waits on user 1, an attachment apk1, and an edition
        // with code 9999 whose attach_id points at that attachment.
        JsonObject apply = new JsonObject();
        apply.addProperty("company_id", "1");
        apply.addProperty("audit_state", "1");
        apply.addProperty("check_user_ids", "1");
        server.put("applyapproval", apply);
        JsonObject attach = new JsonObject();
        attach.addProperty("bd_attach_id", "apk1");
        attach.addProperty("attach_name", "app.apk");
        server.put("attach", attach);
        JsonObject edition = new JsonObject();
        edition.addProperty("state", "1");
        edition.addProperty("code", 9999);
        edition.addProperty("attach_id", "apk1");
        server.put("edition", edition);

        MainActivity main = login();
        View office = ((LinearLayout) main.findViewById(R.id.bottom_tab)).getChildAt(0);
        // The first tab's badge fills in only after login, so the test waits for it before reading
        // the count of 1. The update offer shows up as an UpdateApkDialog fragment.
        waitUntil(() -> office.findViewById(R.id.count).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) office.findViewById(R.id.count)).getText().toString());
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.rallanix.widget.dialog.UpdateApkDialog));
    }
}

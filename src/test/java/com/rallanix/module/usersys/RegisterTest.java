/*
 * Robolectric tests drive registration end to end through the app's screens. In the first, a
 * company registers with an SMS code, resets its password, fills its personal and company forms,
 * and waits until a platform account approves it. In the second, a person registers into an
 * existing company and shows up in its lists only after the company's admin agrees. Helpers
 * inherited from the base test carry each step. The steps run in sequence on the same app state,
 * so later checks depend on data that earlier steps submitted. The private shown helper picks the
 * visible one among several views that share an id.
 */
package com.rallanix.module.usersys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.module.main.InCompanyActivity;
import com.rallanix.module.main.JumpCompanyActivity;
import com.rallanix.module.main.LoginActivity;
import com.rallanix.module.main.ShellTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegisterTest extends ShellTest {
    @Test
    public void aCompanyRegistersWithItsSmsCodeResetsItsPasswordAndSendsItsInformation() throws Exception {
        // The login screen is kept for the whole test, and later clickText calls on it start the
        // forgot-password flow without building it again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login, "需求商注册");
        RegisterActivity reg = open(nextStarted());
        type(reg, R.id.et_name, "新建工程有限公司");
        type(reg, R.id.et_phonenum, "13900000011");
        type(reg, R.id.et_password, "pw1");
        // A wrong code is typed first so that the rejection toast is seen before smsCode supplies
        // a valid one for the same number.
        type(reg, R.id.et_code, "000000");
        click(reg, R.id.brb_register);
        waitUntil(() -> "验证码错误".equals(toastText()));
        smsCode(reg, "13900000011");
        click(reg, R.id.brb_register);
        // A successful registration goes back to the login screen rather than logging in.
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));

        clickText(login, "忘记密码");
        UpdatePwdActivity forgot = open(nextStarted());
        smsCode(forgot, "13900000011");
        type(forgot, R.id.et_password, "pw2");
        clickText(forgot, "提交");
        waitUntil(forgot::isFinishing);

        // The new password must work, and before approval this account's login opens the company
        // picker rather than the main screen.
        Intent next = loginAs("13900000011", "pw2");
        assertEquals(JumpCompanyActivity.class.getName(), started(next));
        Activity pick = open(next);
        clickText(pick, "新建工程有限公司");
        FormActivity person = open(nextStarted());
        assertEquals(FillPersonalInformationActivity.class, person.getClass());
        fill(person, "姓名", "钱工");
        fill(person, "职务", "经理");
        fill(person, "邮箱", "qian@example.com");
        save(person);
        FillEnterpriseInfoActivity firm = open(nextStarted());
        // Each pair is a field title and the value typed into it; each field is looked up by its
        // title, so the order of the pairs does not matter.
        for (String[] f : new String[][]{{"注册资金（万元）", "500"}, {"公司法人名字", "钱工"}, {"社会信用代码", "91110000000000000X"},
                {"公司电话", "01000000000"}, {"公司地址", "北京市东城区"}}) {
            fill(firm, f[0], f[1]);
        }
        // Tapping the row's root view opens the product picker, which is saved after one item is
        // tapped.
        tap(field(firm, "产品服务").getRootView());
        Activity products = open(nextStarted());
        waitFor(products, "钢材");
        tap(products, "钢材");
        save(products);
        pickTime(firm, "成立年份", 2010);
        tap(field(firm, "公司所在省市县").getRootView());
        pick("确定");
        save(firm);
        // This first save is meant to be refused because no business licence is attached yet.
        assertEquals("请添加营业执照", toastText());
        // Granting both permissions up front lets the attachment's add button go straight to the
        // photo source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(field(firm, "营业执照").getRootView().findViewById(R.id.add));
        // Idling the main looper lets the posted dialog appear before ShadowDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_photo));
        Intent album = nextStarted();
        File licence = File.createTempFile("licence", ".png");
        // The album intent is answered with RESULT_OK and the Uri of a newly created temp PNG as
        // the picked picture.
        shadowOf(firm).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));
        save(firm);
        assertEquals(WaitingApprovalActivity.class.getName(), started(nextStarted()));
        // Until approval, picking the company only shows the pending-approval dialog.
        clickText(open(loginAs("13900000011", "pw2")), "待审");
        assertEquals("您的注册申请正在审核中，请耐心等待", dialogMessage());

        // 陈平, the platform's, passes it (企业认证): its 管理员's login opens the main screen
        Activity platform = open(loginAs("13800019001", "123456"));
        clickText(platform, "办公");
        clickText(platform, "企业认证");
        Activity pending = open(nextStarted());
        waitFor(pending, "新建工程有限公司");
        clickText(pending, "新建工程有限公司");
        Activity check = open(nextStarted());
        waitFor(check, "钱工");
        waitFor(check, "北京市-市辖区-东城区"); // 公司所属地区, named from the ids the form sent
        click(check, R.id.btn_pass);
        waitUntil(check::isFinishing);
        Intent in = loginAs("13900000011", "pw2");
        // Once approved, the same login goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), started(in));
        // the older 我的企业 (its screens get the app context as OldTest gives it) reads the company's province too
        user.rallanix.com.MyApplication.applicationContext = RuntimeEnvironment.getApplication();
        // The static context must be set before this init and before any screen of the older
        // module opens.
        com.hyphenate.easeui.MyEaseApplication.init(user.rallanix.com.MyApplication.applicationContext);
        Activity mine = user.rallanix.com.activity.OldTest.old(open(in), "办公（旧版）", "我的企业");
        // The city view is filled asynchronously, so the test waits for the province text instead
        // of reading it once.
        waitUntil(() -> "北京市".equals(((TextView) mine.findViewById(user.rallanix.com.R.id.tv_city)).getText().toString()));
        // its 详细地址 and 联系电话 are those entered at 填写企业信息
        assertEquals("北京市东城区 01000000000", ((TextView) mine.findViewById(user.rallanix.com.R.id.tv_address)).getText() + " "
                + ((TextView) mine.findViewById(user.rallanix.com.R.id.tv_phone)).getText());
    }

    @Test
    public void aPersonRegisteredIntoACompanyWaitsOutsideItsListsAndOnceAgreedIsFiledUnderTheLetterOfTheirName() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login, "个人注册");
        PeopleRegisterActivity reg = open(nextStarted());
        // A valid code is given but no company is picked yet, so the first submit must stop at the
        // company check.
        smsCode(reg, "13900000012");
        click(reg, R.id.brb_register);
        assertEquals("请选择要加入的公司", toastText());

        click(reg, R.id.tv_company);
        Intent pickIntent = nextStarted();
        assertEquals(InCompanyActivity.class.getName(), started(pickIntent));
        Activity pick = open(pickIntent);
        waitFor(pick, "示例建设有限公司");
        clickText(pick, "示例建设有限公司");
        // Robolectric does not pass the picker's result back on its own, so the test hands the
        // picker's result code and intent to the registration screen.
        shadowOf(reg).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        type(reg, R.id.et_name, "赵工");
        click(reg, R.id.tv_sex);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the popup's week view chooses one of the sex field's options.
        tap(pop.getContentView().findViewById(R.id.week));
        type(reg, R.id.et_password, "pw3");
        click(reg, R.id.brb_register);
        waitUntil(() -> "您已注册成功,请等待公司管理员审核通过,通过后方可登录系统".equals(dialogMessage()));

        Activity jump = open(loginAs("13900000012", "pw3"));
        clickText(jump, "示例建设有限公司");
        assertEquals("您的注册申请正在审核中，请耐心等待", dialogMessage());

        MainActivity main = login();
        clickText(main, "通讯录");
        waitFor(main, "李工");
        // A pending applicant must be absent from both the contacts list and the organisation
        // tree.
        assertFalse(shows(main, "赵工"));
        clickText(main, "组织架构");
        Activity tree = open(nextStarted());
        waitFor(tree, "工程部");
        assertFalse(shows(tree, "赵工"));
        Activity requests = openMenu("办公", "人员申请");
        waitFor(requests, "姓名：赵工");
        // The agree button is looked up inside the applicant's own row, so that another pending
        // row's button is never the one tapped.
        tap(row(requests.getWindow().getDecorView(), "姓名：赵工", R.id.tv_agree).findViewById(R.id.tv_agree));
        waitFor(requests, "已通过");

        // 通讯录's letter strip, a finger slid down it, shows each letter of the company's people: 赵 files under Z
        main = login();
        clickText(main, "通讯录");
        waitFor(main, "赵工");
        View strip = shown(main.getWindow().getDecorView(), R.id.letter_index_view);
        List<String> letters = new ArrayList<>();
        int[] at = new int[2];
        // The strip's window location turns a local y into the window coordinates that
        // dispatchTouchEvent expects.
        strip.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // The strip is sampled about 40 times from top to bottom; for example, a 400-pixel strip
        // is touched at y 1, 11, 21 … 391. The first event is a down and the rest are moves, so
        // together they form one continuous slide.
        for (int y = 1; y <= strip.getHeight(); y += strip.getHeight() / 40) {
            strip.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, y == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    at[0] + strip.getWidth() / 2f, at[1] + y, 0));
            // The centre bubble shows the letter under the finger, and each new letter is kept
            // once, in the order it first appears.
            String shown = ((TextView) shown(main.getWindow().getDecorView(), R.id.show_letter_in_center)).getText().toString();
            if (!letters.contains(shown)) letters.add(shown);
        }
        // Order matters here: the letters must come top to bottom with no others in between.
        assertEquals(Arrays.asList("L", "Q", "S", "Z"), letters);
    }

    /** The view of the id that the screen shows (the list's rows hold hidden ones of their own). */
    private static View shown(View v, int id) {
        // A match is returned only while it and all its ancestors are visible; otherwise the
        // search goes on into its children.
        if (v.getId() == id && v.isShown()) return v;
        // The loop runs only for ViewGroups, and the first shown match in depth-first order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = shown(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }
}

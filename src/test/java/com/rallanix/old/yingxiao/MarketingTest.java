package com.rallanix.old.yingxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import user.rallanix.com.part14.OldSectionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.KeHuKanBanActivity;
import user.rallanix.com.activity.app.yingxiao.manager.KeHuKanBanNewActivity;
import user.rallanix.com.activity.app.yingxiao.manager.XiangMuDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class MarketingTest extends OldSectionTest {

    /** Picks an item of the pop-up list that the last click opened. */
    static void pick(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        assertTrue("no item " + text, v != null && v.performClick());
    }

    /** Whether the screen, laid out anew (a list may wait for a pass that the test looper does not run), shows the text. */
    public static boolean shows(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        d.layout(0, 0, d.getWidth(), d.getHeight());
        return find(d, text) != null;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Job 1: a new customer entered on the customer board is saved and listed. */
    @Test
    public void customerIsSavedAndListed() {
        KeHuKanBanActivity board = openMenu("办公", "客户看板");
        click(board, R.id.iv_three);
        KeHuKanBanNewActivity form = open(nextStarted());
        type(form, R.id.custName, "东方建材");
        click(form, R.id.commit);
        assertEquals("请选择客户性质", toastText());
        click(form, R.id.custNatureName);
        pick("私营企业");
        click(form, R.id.custTypeName);
        pick("大客户");
        type(form, R.id.custAddress, "长安街1号");
        type(form, R.id.linkman, "李四");
        for (int id : new int[]{R.id.orderNum, R.id.et_outputbValueTotal, R.id.paybackTotal, R.id.orderGrossProfit,
                R.id.orderNetProfit, R.id.orderCost}) {
            type(form, id, "3");
        }
        type(form, R.id.custPhone, "12345");
        click(form, R.id.auditBean);
        Intent staff = new Intent().putExtra("staffId", 1).putExtra("staffName", "张三");
        shadowOf(form).receiveResult(nextStarted(), 112, staff);
        click(form, R.id.commit);
        assertEquals("联系电话格式不正确", toastText());
        type(form, R.id.custPhone, "13800000002");
        click(form, R.id.commit);
        waitUntil(form::isFinishing);
        shadowOf(board).receiveResult(new Intent(board, KeHuKanBanNewActivity.class), 300, shadowOf(form).getResultIntent());
        waitUntil(() -> shows(board, "东方建材"));
    }

    /** Job 1: a new marketing project, its state, type, site, follower and auditor picked, is saved and listed. */
    @Test
    public void projectIsSavedAndListed() {
        Activity list = old("营销与统计（旧版）", "项目信息");
        click(list, R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.btn_tijiao);
        assertEquals("项目状态不能为空", toastText());
        click(form, R.id.tv_project_state);
        pick("立项");
        click(form, R.id.tv_project_type);
        shadowOf(form).receiveResult(nextStarted(), 201, new Intent().putExtra("projectTypeName", "房建").putExtra("projectTypeId", 1));
        type(form, R.id.et_jianshe_danwei, "城建集团");
        type(form, R.id.et_project_name, "东湖新城");
        click(form, R.id.tv_project_address);
        shadowOf(form).receiveResult(nextStarted(), 104, new Intent().putExtra("location", "东湖路8号"));
        staff(form, form.findViewById(R.id.tv_genjinren), 2, "李工");
        staff(form, form.findViewById(R.id.tv_shenhe_people), 1, "张工");
        click(form, R.id.btn_tijiao);
        waitUntil(form::isFinishing);
        shadowOf(list).receiveResult(new Intent(list, XiangMuDetailsActivity.class), 300, shadowOf(form).getResultIntent());
        waitUntil(() -> shows(list, "东湖新城"));
    }
}

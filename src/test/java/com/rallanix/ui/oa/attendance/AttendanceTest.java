package com.rallanix.ui.oa.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class AttendanceTest extends OaTest {
    /** The location service reports a fix at the site that the seeded rule names. */
    private static void locateAtSite(Fragment clock) throws Exception {
        locate(clock, 39.908, 116.397, "工地大门");
    }

    private static void locate(Fragment clock, double latitude, double longitude, String address) throws Exception {
        Field f = ClockInFragment.class.getDeclaredField("mapLocationListener");
        f.setAccessible(true);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAddress(address);
        ((AMapLocationListener) f.get(clock)).onLocationChanged(fix);
    }

    @Test
    public void clockingInAtTheSiteIsRecordedAndTheRuleShows() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AppCompatActivity screen = openMenu("办公", "考勤打卡");
        Fragment clock = screen.getSupportFragmentManager().getFragments().get(0);
        locateAtSite(clock);
        waitUntil(() -> shows(screen, "上班打卡"));
        com.rallanix.utils.GlobalVariable.lastClickTime = 0; // the last tap was long ago
        assertEquals(true, clock.getView().findViewById(R.id.ll_sign).performClick());
        waitUntil(() -> shows(screen, "下班打卡") && shows(screen, "打卡时间"));

        clickText(screen, "考勤规则:工地考勤(查看考勤规则)");
        Activity rule = open(nextStarted());
        waitUntil(() -> shows(rule, "工地考勤"));
    }

    @Test
    public void aFieldSignInAwayFromTheSiteIsListedWithItsNote() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AppCompatActivity screen = openMenu("办公", "考勤打卡");
        Fragment clock = screen.getSupportFragmentManager().getFragments().get(0);
        locate(clock, 31.23, 121.47, "外滩");
        waitUntil(() -> shows(screen, "外勤签到"));
        clock.getView().findViewById(R.id.ll_sign).performClick();
        Activity form = open(nextStarted());
        fill(form, "备注", "见监理");
        com.rallanix.utils.GlobalVariable.lastClickTime = 0; // the tap on the sign button was long ago
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);

        waitUntil(() -> shows(screen, "外勤签退") && shows(screen, "外滩"));
        clickText(screen, "外滩");
        Activity record = open(nextStarted());
        waitUntil(() -> shows(record, "见监理"));
    }

    @Test
    public void aRuleVoidedFromItsScreenIsListedAsVoid() {
        Activity rules = openMenu("办公", "考勤规则配置");
        waitUntil(() -> shows(rules, "办公室考勤") && shows(rules, "启用"));
        clickText(rules, "办公室考勤");
        Activity rule = open(nextStarted());
        waitUntil(() -> shows(rule, "作废"));
        clickText(rule, "作废");
        waitUntil(rule::isFinishing);
        waitUntil(() -> shows(rules, "作废") && !shows(rules, "启用"));
    }

    @Test
    public void myStatisticsOfAPickedMonthCountItsLateDays() {
        AppCompatActivity screen = openMenu("办公", "考勤打卡");
        click(screen, R.id.btn_1);
        waitUntil(() -> shows(screen, "迟到"));
        assertFalse(shows(screen, "2天"));
        click(screen, R.id.month);
        pickNovember2026();
        waitUntil(() -> shows(screen, "2026-11") && shows(screen, "2天"));
    }

    @Test
    public void anAbnormalDayAppealedFromItsDetailIsListedAsAppealed() {
        AppCompatActivity screen = openMenu("办公", "考勤申诉");
        ((AbnormalFragment) screen.getSupportFragmentManager().getFragments().get(0)).tvOne.performClick();
        pickNovember2026();
        waitUntil(() -> shows(screen, "2026-11-03星期二") && shows(screen, "未申诉"));
        clickText(screen, "2026-11-03星期二");
        Activity day = open(nextStarted());
        waitUntil(() -> shows(day, "打卡时间 09:20") && shows(day, "迟到"));
        shadowOf(day).clickMenuItem(R.id.save);
        Activity appeal = open(nextStarted());
        waitUntil(() -> shows(appeal, "主管审批"));
        fill(appeal, "申诉理由", "路上堵车");
        com.rallanix.utils.GlobalVariable.lastClickTime = 0; // the last tap was long ago
        shadowOf(appeal).clickMenuItem(R.id.save);
        waitUntil(() -> appeal.isFinishing() && day.isFinishing());
        waitUntil(() -> shows(screen, "已申诉"));
    }

    @Test
    public void theMonthTabCountsEachMembersDaysAndARowOpensThem() {
        AppCompatActivity screen = openMenu("办公", "考勤统计");
        StatisticsFragment tabs = (StatisticsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        tabs.viewPager.setCurrentItem(1);
        StatisticsMonthFragment month = (StatisticsMonthFragment) tabs.getChildFragmentManager().getFragments().get(1);
        waitUntil(() -> shows(screen, "出勤：")); // this month's list first, so its reply can't land after November's
        month.tvOne.performClick();
        pickNovember2026();
        month.getView().findViewById(R.id.tv_filter).performClick();
        waitUntil(() -> shows(screen, "迟到：2天") && shows(screen, "出勤：1天"));
        clickText(screen, "迟到：2天");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "张工") && shows(detail, "2天"));
    }

    /** Sets the month picker shown to 2026-11 and confirms it. */
    private static void pickNovember2026() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<NumberPicker> fields = new java.util.ArrayList<>();
        collect(picker.getWindow().getDecorView(), fields);
        fields.get(0).setValue(2026);
        fields.get(1).setValue(11);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void collect(View v, java.util.List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}

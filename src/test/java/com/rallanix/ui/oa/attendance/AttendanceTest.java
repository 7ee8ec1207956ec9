package com.rallanix.ui.oa.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
}

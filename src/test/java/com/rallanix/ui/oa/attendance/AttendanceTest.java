/*
 * Exercises attendance end to end: punching in and out, field sign-ins, rule setup and voiding,
 * monthly statistics and appeals, each driven through the app's menus and checked by waiting on
 * visible text. Location is faked in two ways. locate reaches the clock fragment's listener by
 * reflection and hands it a fix. The AtTheSite shadow replaces the location client, so any screen
 * that starts it receives a fix at the seeded site. Wi-Fi scans are fixed through the WifiManager
 * shadow, and pickers opened for a result have that result handed back to their caller before the
 * form goes on.
 */
package com.rallanix.ui.oa.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowScanResult;

import java.lang.reflect.Field;
import java.util.Arrays;

public class AttendanceTest extends OaTest {
    /** The location service reports a fix at the site that the seeded rule names. */
    private static void locateAtSite(Fragment clock) throws Exception {
        locate(clock, 39.908, 116.397, "工地大门");
    }

    private static void locate(Fragment clock, double latitude, double longitude, String address) throws Exception {
        // getDeclaredField finds the field whatever its access, and setAccessible lifts the access
        // check. The fix goes straight to the listener this fragment instance holds, with no
        // location client involved, so the fragment must already exist.
        Field f = ClockInFragment.class.getDeclaredField("mapLocationListener");
        f.setAccessible(true);
        // The provider string only labels the fix; latitude, longitude and address are what the
        // screen receives.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAddress(address);
        ((AMapLocationListener) f.get(clock)).onLocationChanged(fix);
    }

    @Test
    public void aPunchAtTheSiteShowsItsTimeAndCountsTodayInMyStatistics() throws Exception {
        // Gives the device a fixed id in secure settings before the punch screen is opened.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AppCompatActivity screen = openMenu("办公", "考勤打卡");
        // The clock fragment is taken as the first fragment held by the screen's manager.
        Fragment clock = screen.getSupportFragmentManager().getFragments().get(0);
        locateAtSite(clock);
        // Only once the fix has arrived does the sign button offer 上班打卡. After the tap it turns to
        // 下班打卡 and the punch time appears.
        waitUntil(() -> shows(screen, "上班打卡"));
        tap(clock.getView().findViewById(R.id.ll_sign));
        waitUntil(() -> shows(screen, "下班打卡") && shows(screen, "打卡时间 ")); // the time follows

        // btn_1 switches to the statistics view. Today's date, formatted yyyy-MM-dd in the default
        // locale, must appear among the normal-attendance days.
        click(screen, R.id.btn_1);
        waitFor(screen, "正常");
        clickText(screen, "正常出勤天数");
        Activity days = open(nextStarted());
        waitFor(days, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
    }

    @Test
    public void aFieldSignInAwayFromTheSiteIsListedWithItsNote() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AppCompatActivity screen = openMenu("办公", "考勤打卡");
        Fragment clock = screen.getSupportFragmentManager().getFragments().get(0);
        // A fix away from the site's coordinates makes the button offer a field sign-in, which
        // opens a form instead of punching at once.
        locate(clock, 31.23, 121.47, "外滩");
        waitUntil(() -> shows(screen, "外勤签到"));
        tap(clock.getView().findViewById(R.id.ll_sign));
        Activity form = open(nextStarted());
        fill(form, "备注", "见监理");
        save(form);
        waitUntil(form::isFinishing);

        // After saving, the button turns to field sign-out and the address is listed as a record
        // whose detail holds the note.
        waitUntil(() -> shows(screen, "外勤签退") && shows(screen, "外滩"));
        clickText(screen, "外滩");
        Activity record = open(nextStarted());
        waitUntil(() -> shows(record, "见监理"));
    }

    @Test
    public void anotherUsersClockAndRuleNameTheRuleTheyAreStaffOf() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Logs in as another seeded user who belongs to more than one company, then picks one to
        // reach its main screen.
        Activity jump = open(loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        MainActivity li = open(nextStarted());
        clickText(li, "办公");
        clickText(li, "考勤打卡");
        AppCompatActivity screen = open(nextStarted());
        Fragment clock = screen.getSupportFragmentManager().getFragments().get(0);
        locate(clock, 39.9088, 116.3978, "北京市东城区正义路6号"); // at his office
        waitFor(screen, "考勤规则:办公室考勤");
        // he punches in, and after a while out, at the office: both punches are listed and the punch area goes
        waitUntil(() -> shows(screen, "上班打卡"));
        tap(clock.getView().findViewById(R.id.ll_sign));
        waitUntil(() -> shows(screen, "下班打卡") && shows(screen, "打卡时间 "));
        // The time is taken right after the first punch. The second tap waits for more than 15000
        // ms of wall-clock time, so this test lasts at least that long.
        long in = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - in > 15000); // the app takes no second punch within 15 seconds
        tap(clock.getView().findViewById(R.id.ll_sign));
        // rl_add being hidden means no punch is left for the day, and both punches stay listed.
        waitUntil(() -> !clock.getView().findViewById(R.id.rl_add).isShown() && shows(screen, "上班打卡") && shows(screen, "下班打卡"));
        clickText(screen, "考勤规则:办公室考勤(查看考勤规则)");
        Activity rule = open(nextStarted());
        // The rule's own screen must show its name, hours, address and Wi-Fi name.
        waitUntil(() -> shows(rule, "考勤规则:办公室考勤") && shows(rule, "09:00-18:00") && shows(rule, "北京市东城区正义路6号") && shows(rule, "RALLA-OFFICE"));
    }

    @Test
    public void aRuleVoidedFromItsScreenIsListedAsVoid() throws Exception {
        // 陈平 voids his company's rule 平台考勤, the one that holds him: his punch screen then follows no rule
        MainActivity chen = open(loginAs("13800019001", "123456"));
        clickText(chen, "办公");
        clickText(chen, "考勤规则配置");
        Activity rules = open(nextStarted());
        // The rule must be listed as 启用 before it is voided.
        waitUntil(() -> shows(rules, "平台考勤") && shows(rules, "启用"));
        clickText(rules, "平台考勤");
        Activity rule = open(nextStarted());
        waitUntil(() -> shows(rule, "作废"));
        clickText(rule, "作废");
        waitUntil(rule::isFinishing);
        // The still-open list refreshes itself, so it must come to show 作废 and no longer 启用.
        waitUntil(() -> shows(rules, "作废") && !shows(rules, "启用"));
        clickText(chen, "考勤打卡");
        AppCompatActivity screen = open(nextStarted());
        // The screen states its rule only after a fix arrives, here that none applies.
        locate(screen.getSupportFragmentManager().getFragments().get(0), 39.9088, 116.3978, "北京市东城区正义路6号");
        waitFor(screen, "未配置考勤规则");
    }

    @Test
    public void myStatisticsOfAPickedMonthCountItsLateDays() {
        AppCompatActivity screen = openMenu("办公", "考勤打卡");
        // The current month shows late days but not 2天. Picking a month through the month button
        // must show that month with a count of two.
        click(screen, R.id.btn_1);
        waitUntil(() -> shows(screen, "迟到"));
        assertFalse(shows(screen, "2天"));
        click(screen, R.id.month);
        pickTime(2026, 11);
        waitUntil(() -> shows(screen, "2026-11") && shows(screen, "2天"));
    }

    @Test
    public void anAbnormalDayAppealedFromItsDetailIsListedAsAppealed() {
        AppCompatActivity screen = openMenu("办公", "考勤申诉");
        // tvOne is read straight from the fragment to open its month picker.
        tap(((AbnormalFragment) screen.getSupportFragmentManager().getFragments().get(0)).tvOne);
        pickTime(2026, 11);
        // The day must read 未申诉 before the appeal is made.
        waitUntil(() -> shows(screen, "2026-11-03星期二") && shows(screen, "未申诉"));
        clickText(screen, "2026-11-03星期二");
        Activity day = open(nextStarted());
        waitUntil(() -> shows(day, "打卡时间 09:20") && shows(day, "迟到"));
        // The day detail's save menu item starts the appeal form. The shadow clicks it without a
        // toolbar tap.
        shadowOf(day).clickMenuItem(R.id.save);
        Activity appeal = open(nextStarted());
        waitUntil(() -> shows(appeal, "主管审批"));
        fill(appeal, "申诉理由", "路上堵车");
        save(appeal);
        // Saving the appeal closes both the form and the day detail, and the list then reads 已申诉.
        waitUntil(() -> appeal.isFinishing() && day.isFinishing());
        waitUntil(() -> shows(screen, "已申诉"));
    }

    @Test
    public void theMonthTabCountsEachMembersDaysAndARowOpensThem() {
        AppCompatActivity screen = openMenu("办公", "考勤统计");
        StatisticsFragment tabs = (StatisticsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        tap(screen, "月统计");
        // The month tab is the second child fragment of the statistics fragment, taken after its
        // tab is tapped.
        StatisticsMonthFragment month = (StatisticsMonthFragment) tabs.getChildFragmentManager().getFragments().get(1);
        waitUntil(() -> shows(screen, "出勤：")); // this month's list first, so its reply can't land after November's
        // tv_more reveals the filter, tvOne opens the month picker, and tv_filter applies the
        // choice.
        tap(month.getView().findViewById(R.id.tv_more));
        tap(month.tvOne);
        pickTime(2026, 11);
        tap(month.getView().findViewById(R.id.tv_filter));
        // The counts are per member: two late days and one day of attendance in the picked month.
        waitUntil(() -> shows(screen, "迟到：2天") && shows(screen, "出勤：1天"));
        clickText(screen, "迟到：2天");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "张工") && shows(detail, "2天"));
    }

    @Test
    public void aRuleGivenAWifiFromTheScanIsSavedAndReadBack() {
        // A single scan result goes onto the WifiManager shadow, so any scan the app reads lists
        // only this network.
        ScanResult office = ShadowScanResult.newInstance("RALLA-OFFICE", "00:11:22:33:44:55", "[WPA2-PSK]", -40, 2412);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(office));
        Activity rules = openMenu("办公", "考勤规则配置");
        waitFor(rules, "工地考勤");
        clickText(rules, "工地考勤");
        Activity rule = open(nextStarted());
        waitUntil(() -> shows(rule, "工地大门") && shows(rule, "作废")); // the seeded rule is in force
        // On the detail screen, the save action starts the rule's edit form.
        save(rule);
        Activity form = open(nextStarted());
        waitUntil(() -> field(form, "办公WIFI") != null);
        tap(field(form, "办公WIFI").getRootView().findViewById(R.id.add));
        Intent ask = nextStarted();
        Activity wifi = open(ask);
        waitFor(wifi, "RALLA-OFFICE");
        tap(wifi, "RALLA-OFFICE");
        save(wifi);
        // Robolectric does not route a finished activity's result back to its caller. The picker's
        // result code and intent are handed to the form here, together with the intent that asked
        // for them.
        shadowOf(form).receiveResult(ask, shadowOf(wifi).getResultCode(), shadowOf(wifi).getResultIntent());
        save(form);
        waitUntil(form::isFinishing);

        // The list behind the form is still open. The rule reopened from it must name the added
        // network.
        waitFor(rules, "工地考勤");
        clickText(rules, "工地考勤");
        waitFor(open(nextStarted()), "RALLA-OFFICE");
    }

    /** A fixed-time rule (固定制) keeps its lunch break: the edit form offers the field and its value is read back. */
    @Test
    public void aFixedRulesLunchBreakIsSavedAndReadBack() {
        Activity rules = openMenu("办公", "考勤规则配置");
        waitFor(rules, "办公室考勤");
        clickText(rules, "办公室考勤");
        Activity rule = open(nextStarted());
        waitUntil(() -> shows(rule, "RALLA-OFFICE") && shows(rule, "作废"));
        save(rule);
        Activity form = open(nextStarted());
        fill(form, "午休时长(分钟)", "45");
        save(form);
        waitUntil(form::isFinishing);

        waitFor(rules, "办公室考勤");
        clickText(rules, "办公室考勤");
        Activity again = open(nextStarted());
        waitUntil(() -> field(again, "午休时长(分钟)") != null);
        // The reopened rule screen offers the lunch-break field, and its input under the field's
        // root must read the saved 45.
        assertEquals("45", ((TextView) field(again, "午休时长(分钟)").getRootView().findViewById(R.id.input)).getText().toString());
    }

    @Test
    @Config(shadows = AtTheSite.class)
    public void aNewRuleOfTwoWorkTimesReadsTwiceADayInItsDetailAndOnItsStaffsRule() {
        ScanResult office = ShadowScanResult.newInstance("RALLA-OFFICE", "00:11:22:33:44:55", "[WPA2-PSK]", -40, 2412);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(office));
        // Grants phone-state and both location permissions before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // 李工 in his other company, where no rule holds him yet
        Activity jump = open(loginAs("13800000002", "123456"));
        // Picks the company where no rule holds this user yet.
        clickText(jump, "示例路桥有限公司");
        MainActivity li = open(nextStarted());
        clickText(li, "办公");
        clickText(li, "考勤规则配置");
        Activity rules = open(nextStarted());
        click(rules, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "规则名称", "路桥考勤");
        tap(field(form, "考勤人员").getRootView());
        Activity staff = open(nextStarted());
        waitFor(staff, "李工");
        // Only this one user is ticked as the rule's staff.
        touch(row(staff.getWindow().getDecorView(), "李工", R.id.check).findViewById(R.id.check));
        click(staff, R.id.ok);
        pickedFrom(staff, form);
        tap(field(form, "工作日").getRootView());
        Activity days = open(nextStarted());
        // Monday alone is chosen as the working day.
        tap(days, "周一");
        save(days);
        pickedFrom(days, form);
        // The punch-count field is a select input. Tapping it opens the choice of two shifts a
        // day.
        tap(field(form, "打卡次数").getRootView().findViewById(R.id.input));
        pick("两次上下班");
        tap(field(form, "办公WIFI").getRootView().findViewById(R.id.add));
        Activity wifi = open(nextStarted());
        tap(wifi, "RALLA-OFFICE");
        save(wifi);
        pickedFrom(wifi, form);
        tap(field(form, "考勤地点").getRootView().findViewById(R.id.add));
        Activity near = open(nextStarted());
        // Nearby places are listed once the shadowed client has posted its fix.
        waitFor(near, "项目部办公室");
        tap(near, "项目部办公室");
        save(near);
        pickedFrom(near, form);
        // The allowed punch range is 300 metres.
        fill(form, "允许打卡范围(米)", "300");
        save(form);
        waitUntil(form::isFinishing);

        waitFor(rules, "路桥考勤");
        clickText(rules, "路桥考勤");
        Activity detail = open(nextStarted());
        // The rule's detail must read the two-shift choice. The user's punch screen then names the
        // new rule, whose screen reads 固定制 with two punches a day.
        waitFor(detail, "两次上下班");
        clickText(li, "考勤打卡");
        AppCompatActivity screen = open(nextStarted());
        waitFor(screen, "考勤规则:路桥考勤");
        clickText(screen, "考勤规则:路桥考勤(查看考勤规则)");
        Activity rule = open(nextStarted());
        waitFor(rule, "固定制(每天2次上下班)");
        // in force, it is voided from its detail and holds him no longer
        waitUntil(() -> shows(rules, "启用"));
        // 作废 is clicked on the rule detail opened earlier, which stays open while the punch
        // screens are visited.
        clickText(detail, "作废");
        waitUntil(() -> detail.isFinishing() && shows(rules, "作废"));
        clickText(li, "考勤打卡");
        waitFor(open(nextStarted()), "未配置考勤规则");
    }

    /** The phone stands by the seeded site: its location client reports a fix there to whoever starts it. */
    @Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
    public static class AtTheSite {
        /**
         * Set by setLocationListener. startLocation posts to it, so the listener must be set first
         * or the posted call meets null.
         */
        private AMapLocationListener listener;

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(39.908);
            fix.setLongitude(116.397);
            // Posting to the main looper delivers the fix on the main thread after startLocation
            // has returned, not inside the call. This fix carries coordinates but no address.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }
    }

    @Test
    @Config(shadows = AtTheSite.class)
    public void aNewRuleAtAPlaceListedNearbyAndOneFoundBySearchIsSavedAndListed() {
        ScanResult office = ShadowScanResult.newInstance("RALLA-OFFICE", "00:11:22:33:44:55", "[WPA2-PSK]", -40, 2412);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(office));
        // Only coarse location is granted in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity rules = openMenu("办公", "考勤规则配置");
        click(rules, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "规则名称", "钢筋厂考勤");
        // two shifts, 07:30–12:00 and 14:00–17:30, count 8 hours a day
        android.view.View clock = field(form, "打卡次数").getRootView();
        tap(clock.findViewById(R.id.input));
        pick("两次上下班");
        // The default times 09:00 and 18:00 locate the first start and last end rows, and only
        // those two are changed.
        tap(row(clock, "09:00", R.id.ll_start).findViewById(R.id.ll_start));
        pickTime(7, 30);
        tap(row(clock, "18:00", R.id.ll_end).findViewById(R.id.ll_end));
        pickTime(17, 30);
        waitUntil(() -> shows(form, "07:30") && shows(form, "17:30"));
        // (12:00 − 07:30) + (17:30 − 14:00) = 4.5 + 3.5 = 8.0 hours, shown with one decimal.
        assertEquals("8.0", ((TextView) field(form, "单日考勤时长(小时)").getRootView().findViewById(R.id.input)).getText().toString());
        // an empty select field shows its arrow
        ImageView arrow = field(form, "加班开始时间").getRootView().findViewById(R.id.image);
        assertTrue(arrow.isShown() && arrow.getDrawable() != null);
        tap(field(form, "考勤人员").getRootView());
        Activity staff = open(nextStarted());
        waitFor(staff, "张工");
        // Both seeded users are ticked, which the rule's row later counts as 2.
        for (String name : new String[]{"张工", "李工"}) touch(row(staff.getWindow().getDecorView(), name, R.id.check).findViewById(R.id.check));
        click(staff, R.id.ok);
        pickedFrom(staff, form);
        tap(field(form, "工作日").getRootView());
        Activity days = open(nextStarted());
        tap(days, "周一");
        save(days);
        pickedFrom(days, form);
        tap(field(form, "办公WIFI").getRootView().findViewById(R.id.add));
        Activity wifi = open(nextStarted());
        tap(wifi, "RALLA-OFFICE");
        save(wifi);
        pickedFrom(wifi, form);

        tap(field(form, "考勤地点").getRootView().findViewById(R.id.add));
        Activity near = open(nextStarted());
        waitFor(near, "项目部办公室");
        tap(near, "项目部办公室");
        save(near);
        pickedFrom(near, form);
        // A second place is added through the map screen. Its search screen returns the found
        // address to the map, which shows the place before saving back to the form.
        tap(field(form, "考勤地点").getRootView().findViewById(R.id.add));
        Activity map = open(nextStarted());
        waitFor(map, "工地大门");
        click(map, R.id.ll_search);
        Activity search = open(nextStarted());
        type(search, R.id.et_search, "钢筋加工厂");
        click(search, R.id.search);
        waitFor(search, "北京市朝阳区东坝南路18号");
        tap(search, "北京市朝阳区东坝南路18号");
        pickedFrom(search, map);
        waitFor(map, "钢筋加工厂");
        save(map);
        pickedFrom(map, form);
        fill(form, "允许打卡范围(米)", "300");
        save(form);
        waitUntil(form::isFinishing);

        waitFor(rules, "钢筋厂考勤");
        // each rule's row counts its staff, the seeded one's too
        for (String[] r : new String[][]{{"钢筋厂考勤", "参与考勤人数：2"}, {"工地考勤", "参与考勤人数：1"}}) {
            // user_count is read from the row holding each rule's name, so the seeded rule must
            // still count one member.
            assertEquals(r[1], ((TextView) row(rules.getWindow().getDecorView(), r[0], R.id.user_count).findViewById(R.id.user_count)).getText().toString());
        }
        clickText(rules, "钢筋厂考勤");
        Activity rule = open(nextStarted());
        // The rule keeps both places: the seeded address and the searched one.
        waitUntil(() -> shows(rule, "北京市东城区正义路6号") && shows(rule, "北京市朝阳区东坝南路18号"));
    }
}

package com.rallanix.ui.oa.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.bean.User;
import com.rallanix.ui.oa.car.info.CreateCarLendActivity;
import com.rallanix.ui.oa.resource.MarketTest;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

@Config(qualifiers = "+h2000dp")
public class CarTest extends ResTest {
    /** Enters a car under 车辆信息 and returns the list showing it. */
    static Activity enterCar() {
        Activity list = openMenu("办公", "车辆管理", "车辆信息");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "品牌型号", "大众帕萨特");
        fill(form, "车辆牌照", "京A12345");
        choose(form, "车辆类型", "轿车");
        choose(form, "燃油类型", "柴油");
        choose(form, "驾照要求", "C1");
        pick(form, "车辆责任人", bean(User.class, ME));
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "大众帕萨特  (京A12345)");
        return list;
    }

    @Test
    public void theCarListTurnedWithThePhoneShowsOneList() throws ClassNotFoundException {
        android.content.Intent intent = menuIntent("办公", "车辆管理", "车辆信息");
        Activity list = org.robolectric.Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().recreate().get();
        waitUntil(() -> true);
        // the toolbar and one list, not the list restored and a new one under it
        assertEquals(2, ((android.view.ViewGroup) list.findViewById(R.id.base_ll_container)).getChildCount());
    }

    @Test
    public void aCarEnteredUnderInfoIsListedUnderMyCarsAndUpkeep() {
        Activity list = enterCar();
        // its detail names the type, fuel and licence picked
        tap(list, "大众帕萨特  (京A12345)");
        Activity car = open(nextStarted());
        settle(() -> find(row(car, "车辆类型"), "轿车") != null && find(row(car, "燃油类型"), "柴油") != null
                && find(row(car, "驾照要求"), "C1") != null);
        Activity mine = openMenu("办公", "车辆管理", "我的车辆");
        waitFor(mine, "大众帕萨特");
        assertFalse(shows(mine, "东风客车")); // 李工's
        waitFor(openMenu("办公", "车辆管理", "车辆维保"), "大众帕萨特");
    }

    /**
     * 解放货车 goes out and comes back twice, each time on an application of its own, first picked from two, then the one
     * left: each return comes back on its own use.
     */
    @Test
    public void aCarTakenOutTwiceComesBackOnEachUseRecordAtTheMileageOfItsLastReturn() {
        // an afternoon clock (15:xx), where a 12-hour time would differ from the 24-hour one
        int offset = 15 - LocalTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
        applyAndPass();
        applyAndPass();
        Activity list = openMenu("办公", "车辆管理", "车辆信息");
        takeOutAndReturn(list, 2, "1000", "1050", "50.00");
        Activity records = openMenu("办公", "车辆管理", "用车记录");
        waitForRow(records, "还车时间:" + LocalDate.now(), "解放货车  (京B7001)", "张工");
        tap(records, "解放货车  (京B7001)");
        Activity use = open(nextStarted());
        settle(() -> find(row(use, "归还人"), "张工") != null && find(row(use, "使用里程(公里)"), "50.00") != null);

        list = openMenu("办公", "车辆管理", "车辆信息");
        takeOutAndReturn(list, 1, "1050", "1120", "70.00");
        tap(list, "解放货车  (京B7001)");
        Activity car = open(nextStarted());
        settle(() -> find(row(car, "当前里程(公里)"), "1120") != null);
    }

    /**
     * Takes 解放货车 out from 车辆信息 on an application of those offered (none an earlier use took; several are picked
     * from in 选择车辆申请单), at the mileage out, and returns it at the mileage in, the return form showing the mileage used.
     */
    static void takeOutAndReturn(Activity list, int offered, String out, String in, String used) {
        tap(list, "解放货车  (京B7001)");
        Activity car = open(nextStarted());
        tap(car, "出车");
        Activity lend = open(nextStarted());
        if (offered > 1) {
            Activity picker = lend;
            waitFor(picker, "张工");
            assertEquals(offered, ((RecyclerView) picker.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
            tap(picker, "张工");
            pickedFrom(picker, car);
            lend = open(nextStarted());
        }
        assertTrue(lend instanceof CreateCarLendActivity);
        assertNotNull(find(row(lend, "出车时间"), LocalDate.now() + " 15:"));
        fill(lend, "出车时里程数(公里)", out);
        save(lend);
        waitUntil(lend::isFinishing);
        waitFor(list, "使用中");
        tap(list, "解放货车  (京B7001)");
        tap(open(nextStarted()), "归还");
        Activity back = open(nextStarted());
        pickDate(back, "还车时间");
        fill(back, "还车时里程(公里)", in);
        assertNotNull(find(row(back, "使用里程(公里)"), used));
        save(back);
        waitUntil(back::isFinishing);
        waitFor(list, "闲置");
    }

    /** Adds a record under each maintenance tab (steps: d date, p person, c choice=option, else typed) and sees it listed. */
    @Test
    public void eachMaintenanceKindEnteredIsListedUnderItsTab() {
        Activity cars = openMenu("办公", "车辆管理", "车辆维保");
        tap(cars, "解放货车");
        TabViewPagerActivity tabs = open(nextStarted());
        String[][] kinds = {{"2", "保险费(元)88", "d缴纳时间", "i保险费(元)", "i保险公司", "i联系电话", "i保险金额(元)", "d下次缴纳时间", "p发生人"},
                {"1", "保养金额(元)88", "d保养时间", "i保养里程(公里)", "i保养金额(元)", "i保养地点", "i保养内容", "d下次保养时间", "p发生人"},
                {"3", "票据金额(元)88", "c票据类型=路费票据", "d开票时间", "i票据金额(元)", "p发生人"},
                {"4", "维修金额(元)88", "d维修时间", "i维修金额(元)", "i维修地点", "i维修位置", "p维修人", "p发生人"},
                {"5", "定损金额(元)88", "c是否报保险=否", "d剐蹭时间", "i定损金额(元)", "i剐蹭地点", "i剐蹭位置", "p发生人"},
                {"6", "罚款金额(元)88", "d违章时间", "i罚款金额(元)", "i违章行为", "i违章地点", "p发生人"}};
        for (String[] kind : kinds) {
            int i = Integer.parseInt(kind[0]);
            tab(tabs, i);
            settle(() -> tabs.fragments.get(i).getView() != null);
            tap(tabs.fragments.get(i).getView().findViewById(R.id.tv_add));
            Activity form = open(nextStarted());
            for (String step : java.util.Arrays.copyOfRange(kind, 2, kind.length)) {
                String title = step.substring(1);
                if (step.charAt(0) == 'd') pickDate(form, title);
                else if (step.charAt(0) == 'p') pick(form, title, bean(User.class, ME));
                else if (step.charAt(0) == 'c') choose(form, title.split("=")[0], title.split("=")[1]);
                else fill(form, title, "88");
            }
            save(form);
            waitUntil(form::isFinishing);
            waitForRow(tabs, kind[1], "张工  "); // names the 发生人 picked
        }
        // 保养记录's detail names its 发生人 too,
        tab(tabs, 1);
        tap(tabs, "保养金额(元)88");
        Activity upkeep = open(nextStarted());
        settle(() -> find(row(upkeep, "发生人"), "张工") != null);
        // and 维修记录's its 维修人
        tab(tabs, 4);
        tap(tabs, "维修金额(元)88 未处理");
        Activity repair = open(nextStarted());
        settle(() -> find(row(repair, "维修人"), "张工") != null);
    }

    /** Applies for 解放货车 from 我的车辆; the approver on its flow (the user) sees it name car and user, and passes it. */
    static void applyAndPass() {
        Activity mine = openMenu("办公", "车辆管理", "我的车辆");
        tap(mine, "解放货车  (京B7001)");
        Activity car = open(nextStarted());
        row(car, "品牌型号");
        click(car, R.id.btn_save);
        Activity form = open(nextStarted());
        waitFor(form, "部门审批");
        assertNotNull(find(row(form, "用车部门"), "工程部")); // the user's own department
        pickDate(form, "用车时间");
        fill(form, "用车事由", "拉钢筋");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        Activity approvals = openMenu("办公", "审批");
        tab(approvals, 1);
        tap(waitFor(approvals, "的用车申请"));
        Activity check = open(nextStarted());
        waitFor(check, "拉钢筋");
        assertNotNull(find(row(check, "申请车辆"), "解放货车"));
        assertNotNull(find(row(check, "用车人"), "张工"));
        fill(check, "审核意见", "车况良好");
        click(check, R.id.btn_pass);
        waitUntil(check::isFinishing);
    }

    @Test
    public void aPassedApplicationNamesItsCarAndUserUnderMyApplicationsAndTheApplications() throws Exception {
        applyAndPass();
        MarketTest.stored("checkuser", "audit_reason", "车况良好"); // the opinion typed, not the default text
        String[] shown = {"用车时间:" + LocalDate.now(), "解放货车  (京B7001)", "用车人:张工"};
        waitForRow(openMenu("办公", "车辆管理", "我的申请"), shown);
        waitForRow(openMenu("办公", "车辆管理", "车辆申请"), shown);
        waitFor(openMenu("办公", "车辆管理", "我的申请"), "通过");
    }

    /** Waits until a row of the list shows all the texts (the first one picks the row). */
    static void waitForRow(Activity list, String... texts) {
        settle(() -> {
            View row = find(list.getWindow().getDecorView(), texts[0]);
            while (row != null && !(row.getParent() instanceof RecyclerView)) row = row.getParent() instanceof View ? (View) row.getParent() : null;
            for (String text : texts) if (row == null || find(row, text) == null) return false;
            return true;
        });
    }

    /** 车辆申请 lists the applications sent by anyone, whatever their state; a draft stays with its maker. */
    @Test
    public void theApplicationsListShowsEverySentApplicationButNoDraft() {
        Activity list = openMenu("办公", "车辆管理", "车辆申请");
        waitFor(list, "申请编号:sq_yc7501");
        waitFor(list, "申请编号:sq_yc7002");
        assertFalse(shows(list, "申请编号:sq_yc7500"));
    }
}

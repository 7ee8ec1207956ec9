package com.rallanix.ui.oa.car;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.bean.User;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class CarTest extends ResTest {
    /** Enters a car under 车辆信息 and returns the list showing it. */
    static Activity enterCar() {
        Activity list = openMenu("办公", "车辆管理", "车辆信息");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "品牌型号", "大众帕萨特");
        fill(form, "车辆牌照", "京A12345");
        pick(form, "车辆责任人", bean(User.class, ME));
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "大众帕萨特  (京A12345)");
        return list;
    }

    @Test
    public void aCarEnteredUnderInfoIsListedUnderMyCarsAndUpkeep() {
        enterCar();
        waitFor(openMenu("办公", "车辆管理", "我的车辆"), "大众帕萨特");
        waitFor(openMenu("办公", "车辆管理", "车辆维保"), "大众帕萨特");
    }

    @Test
    public void aCarAppliedForFromMyCarsIsListedUnderMyApplications() {
        enterCar();
        Activity mine = openMenu("办公", "车辆管理", "我的车辆");
        tap(mine, "大众帕萨特  (京A12345)");
        Activity car = open(nextStarted());
        row(car, "品牌型号");
        click(car, R.id.btn_save);
        Activity form = open(nextStarted());
        pickDate(form, "用车时间");
        fill(form, "用车事由", "去工地");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        waitFor(openMenu("办公", "车辆管理", "我的申请"), "用车时间:" + java.time.LocalDate.now());
    }

    @Test
    public void anInsuranceEnteredUnderUpkeepIsListed() {
        enterCar();
        Activity cars = openMenu("办公", "车辆管理", "车辆维保");
        tap(cars, "大众帕萨特");
        TabViewPagerActivity tabs = open(nextStarted());
        tab(tabs, 2);
        settle(() -> tabs.fragments.get(2).getView() != null);
        assertTrue(tabs.fragments.get(2).getView().findViewById(R.id.tv_add).performClick());
        Activity form = open(nextStarted());
        pickDate(form, "缴纳时间");
        fill(form, "保险费(元)", "800");
        fill(form, "保险公司", "平安保险");
        fill(form, "联系电话", "95511");
        fill(form, "保险金额(元)", "100000");
        pickDate(form, "下次缴纳时间");
        pick(form, "发生人", bean(User.class, ME));
        save(form);
        waitUntil(form::isFinishing);
        waitFor(tabs, "保险费(元)800");
    }
}

package com.rallanix.ui.oa.car;

import android.app.Activity;

import com.rallanix.R;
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
}

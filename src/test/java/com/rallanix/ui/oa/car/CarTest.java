package com.rallanix.ui.oa.car;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.bean.User;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class CarTest extends ResTest {
    @Test
    public void aCarEnteredUnderInfoIsListedUnderMyCarsAndUpkeep() {
        Activity list = openMenu("办公", "车辆管理", "车辆信息");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "品牌型号", "大众帕萨特");
        fill(form, "车辆牌照", "京A12345");
        pick(form, "车辆责任人", bean(User.class, ME));
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "大众帕萨特  (京A12345)");
        waitFor(openMenu("办公", "车辆管理", "我的车辆"), "大众帕萨特");
        waitFor(openMenu("办公", "车辆管理", "车辆维保"), "大众帕萨特");
    }
}

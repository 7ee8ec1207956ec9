package com.rallanix.ui.oa.resource.seal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.bean.Department;
import com.rallanix.bean.User;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class SealTest extends ResTest {
    /** Registers a seal through 印章管理 and returns the list screen showing it. */
    static Activity registerSeal(String name, String state) {
        Activity list = openMenu("办公", "印章管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "印章编号", "YZ-01");
        fill(form, "印章名称", name);
        pick(form, "所属部门", bean(Department.class, ME));
        pick(form, "保管人", bean(User.class, ME));
        fill(form, "存放位置", "档案室");
        fill(form, "使用范围", "合同");
        choose(form, "启用状态", "启用");
        choose(form, "归档状态", state);
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "印章名称：" + name);
        return list;
    }

    /** Applies for the seal from 印章申请's seal list; returns the screen with its tabs. */
    static Activity apply(String seal) {
        Activity tabs = openMenu("办公", "印章申请");
        waitFor(tabs, "印章名称：" + seal);
        tap(tabs, "申请");
        Activity form = open(nextStarted());
        pickDate(form, "用章时间");
        fill(form, "用章事由", "签合同");
        addMe(form, "审核人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        return tabs;
    }

    @Test
    public void aRegisteredSealIsListed() {
        Activity list = registerSeal("合同章", "归档");
        assertTrue(shows(list, "保管人：张工"));
    }

    @Test
    public void anApplicationIsListedAsWaitingUnderMyApplications() {
        registerSeal("财务章", "归档");
        Activity tabs = apply("财务章");
        tap(tabs, "我的申请");
        waitFor(tabs, "用章人：张工");
        assertTrue(shows(tabs, "待审"));
    }
}

package com.rallanix.ui.oa.resource.seal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.bean.Department;
import com.rallanix.bean.User;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class SealTest extends ResTest {
    static final String ME = "{\"user_id\":\"1\",\"real_name\":\"张工\",\"org_id\":\"11\",\"org_name\":\"工程部\"}";

    /** Registers a seal through 印章管理 and returns the list screen showing it. */
    static Activity registerSeal(String name) {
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
        choose(form, "归档状态", "归档");
        save(form);
        waitUntil(form::isFinishing);
        try { waitFor(list, "印章名称：" + name); } catch (Throwable t) { dump(list.getWindow().getDecorView(), ""); throw t; }
        waitFor(list, "印章名称：" + name);
        return list;
    }

    @Test
    public void aRegisteredSealIsListed() {
        Activity list = registerSeal("合同章");
        assertTrue(shows(list, "保管人：张工"));
    }
}

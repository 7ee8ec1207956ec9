package com.rallanix.module.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.rallanix.MainActivity;
import com.rallanix.utils.SPUtil;

import org.junit.Test;

public class CompanyTest extends ShellTest {
    @Test
    public void aUserInNoCompanyAppliesToJoinOne() {
        Intent next = loginAs("13800000003", "123456");
        assertEquals(InCompanyActivity.class.getName(), started(next));
        Activity join = open(next);
        waitFor(join, "示例建设有限公司");
        typeInto(join, "搜索公司名称", "路桥");
        clickText(join, "搜索");
        waitShows(join, "示例建设有限公司", false);
        clickText(join, "申请");
        waitFor(join, "已申请");
    }

    @Test
    public void aUserOfTwoCompaniesPicksOneAtLoginThenSwitchesFromTheMeTab() {
        Activity jump = open(loginAs("13800000002", "123456"));
        clickText(jump, "示例路桥有限公司");
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), started(next));
        assertEquals("2", SPUtil.get("key_company_id", ""));
        MainActivity main = open(next);
        clickText(main, "我的");
        clickText(main, "示例路桥有限公司");
        Activity change = open(nextStarted());
        waitFor(change, "示例建设有限公司");
        clickText(change, "示例建设有限公司");
        main = open(nextStarted());
        assertEquals("1", SPUtil.get("key_company_id", ""));
        clickText(main, "我的");
        waitFor(main, "示例建设有限公司");
    }
}

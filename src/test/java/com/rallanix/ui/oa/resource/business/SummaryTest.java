package com.rallanix.ui.oa.resource.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.ResTest;

import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class SummaryTest extends MarketTest {
    /** A company I visit is listed among the companies I visited, followed up; the summaries show it with the contact met. */
    @Test
    public void aVisitedCompanyIsListedAsMineAndSummedUp() {
        rows(openMenu("办公", "汇总", "我拜访的施工企业"), 1); // 示例施工集团, which I visited on 2026-10-13
        addContact(openMenu("办公", "施工企业管理"), "岭南建工集团", 2, "黄经理");
        visit("岭南建工集团", "黄经理");

        Activity mine = openMenu("办公", "汇总", "我拜访的施工企业");
        rows(mine, 2);
        assertNotNull(ResTest.find(rowOf(mine, "岭南建工集团"), "跟进中"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Activity visits = openMenu("办公", "汇总", "拜访记录汇总");
        assertNotNull(ResTest.find(rowOf(visits, today), "岭南建工集团"));
        clickText(visits, today);
        Activity visit = open(nextStarted());
        shows(visit, "黄经理");
        shows(visit, "上门拜访");
        assertNotNull(ResTest.find(rowOf(openMenu("办公", "汇总", "个人拜访记录汇总"), today), "岭南建工集团"));
    }

    /** Records a visit of the company (on its visits tab) by me, meeting the contact, on the day given (year, month, day), else today. */
    public static void visit(String company, String contact, int... date) {
        Activity list = openMenu("办公", "施工企业管理");
        shows(list, company);
        clickText(list, company);
        TabViewPagerActivity tabs = open(nextStarted());
        tap(page(tabs, 3).findViewById(R.id.tv_add));
        Activity form = open(nextStarted());
        if (date.length == 3) ResTest.pickDate(form, "拜访日期", date);
        Activity contacts = picker(form, "对方人员");
        check(contacts, contact, R.id.check);
        click(contacts, R.id.ok);
        pickedFrom(contacts, form);
        Activity staff = picker(form, "我方拜访人员");
        check(staff, "张工", R.id.check);
        click(staff, R.id.ok);
        pickedFrom(staff, form);
        ResTest.choose(form, "拜访方式", "上门拜访");
        ResTest.fill(form, "拜访目的", "介绍平台");
        ResTest.fill(form, "交谈内容", "对方有意试用");
        ResTest.save(form);
        waitUntil(form::isFinishing);
    }

    @Test
    public void aCompanyVisitIsSummedUpAndATemplateIsRead() {
        // the seeded visit, by me (张工 of 工程部), is mine and my department's too
        for (String menu : new String[]{"个人拜访记录汇总", "部门拜访记录汇总"}) {
            assertNotNull(ResTest.find(rowOf(openMenu("办公", "汇总", menu), "2026-10-13"), "示例施工集团"));
        }
        Activity visits = openMenu("办公", "汇总", "拜访记录汇总");
        assertNotNull(ResTest.find(rowOf(visits, "2026-10-13"), "示例施工集团"));
        clickText(visits, "2026-10-13");
        Intent seeded = nextStarted();
        assertEquals(CreateBusinessVisitActivity.class.getName(), seeded.getComponent().getClassName());
        // the seeded visit names whom it met, how and why, as one entered on the form does
        Activity visit = open(seeded);
        for (String v : new String[]{"示例施工集团", "周经理", "上门拜访", "洽谈合作"}) shows(visit, v);

        Activity templates = openMenu("办公", "短信模板管理");
        shows(templates, "国庆问候");
        clickText(templates, "国庆问候");
        Activity template = open(nextStarted());
        shows(template, "祝您国庆快乐！");
    }

    /** A contact added under a supplier, and one under a government platform, name it in my summary of contacts. */
    @Test
    public void aContactOfASupplierOrAPlatformNamesItInMySummary() {
        Activity platforms = openMenu("办公", "政府平台管理");
        click(platforms, R.id.tv_add);
        Activity form = open(nextStarted());
        ResTest.fill(form, "公司名称", "城南城投");
        ResTest.choose(form, "所属地区", "确定");
        pickIn(form, "跟进人", "工程部", "张工");
        ResTest.save(form);
        waitUntil(form::isFinishing);
        addContact(platforms, "城南城投", 1, "孙主任");
        addContact(openMenu("办公", "供应商管理"), "示例建材供应有限公司", 1, "钱经理");

        // in my summary of contacts and in the company's
        for (String menu : new String[]{"个人客户关系汇总", "客户关系汇总"}) {
            Activity summary = openMenu("办公", "汇总", menu);
            assertNotNull(ResTest.find(rowOf(summary, "孙主任"), "城南城投"));
            assertNotNull(ResTest.find(rowOf(summary, "钱经理"), "示例建材供应有限公司"));
            // searched by 机构名称, each contact is matched by its own company's name
            click(summary, R.id.tv_more);
            hinted(summary, "搜索机构名称").setText("城南城投");
            clickText(summary, "搜索");
            ResTest.settle(() -> ResTest.shows(summary, "孙主任") && !ResTest.shows(summary, "钱经理"));
        }
    }

    /** Adds a contact on the contacts tab (page) of the list's row that shows the name. */
    public static void addContact(Activity list, String name, int page, String contact) {
        shows(list, name);
        clickText(list, name);
        TabViewPagerActivity tabs = open(nextStarted());
        tap(page(tabs, page).findViewById(R.id.tv_add));
        Activity form = open(nextStarted());
        hinted(form, "请输入联系人姓名").setText(contact);
        ResTest.save(form);
        waitUntil(form::isFinishing);
    }

    /** The summaries hold the visits I made, those of my department's people, and the company's. */
    @Test
    public void theVisitSummariesOfMineMyDepartmentAndTheCompanyDiffer() {
        String[] menus = {"个人拜访记录汇总", "部门拜访记录汇总", "拜访记录汇总"}, made = {"赵本人", "刘部门", "陈公司"};
        for (int i = 0; i < 3; i++) {
            Activity list = openMenu("办公", "汇总", menus[i]);
            for (int j = 0; j <= i; j++) ResTest.waitFor(list, made[j]);
            for (int j = i + 1; j < 3; j++) assertFalse(menus[i] + " " + made[j], ResTest.shows(list, made[j]));
        }
    }
}

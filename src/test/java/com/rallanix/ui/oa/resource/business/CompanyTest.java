/*
 * Tests the company, government platform and contact screens. A nameless company is refused, and a
 * company created in a region is listed and stored with that region. A later-dated visit stays as
 * the last visit, a followed platform is listed under 我跟进的政府平台, and a contact added on a company's
 * tab appears in the personal summary. Checks combine on-screen text with records read from the
 * server through MarketTest.stored.
 */
package com.rallanix.ui.oa.resource.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.MarketTest;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class CompanyTest extends MarketTest {
    @Test
    public void aCompanyWithoutANameIsNotSaved() {
        Activity list = openMenu("办公", "施工企业管理");
        shows(list, "示例施工集团");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        com.rallanix.module.saas.projectmanage.ProjectTest.components((com.rallanix.base.FormActivity) form);
        com.rallanix.utils.GlobalVariable.lastClickTime = 0; // the tap that opened the form was under two seconds ago
        shadowOf(form).clickMenuItem(R.id.save);
        // Saving without 企业名称 must raise this toast and leave the form open.
        assertEquals("请输入企业名称", toastText());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aCompanyIsCreatedInARegion() throws Exception {
        Activity list = openMenu("办公", "施工企业管理");
        shows(list, "示例施工集团");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        ResTest.fill(form, "企业名称", "城东建工");
        ResTest.choose(form, "企业性质", "民营企业");
        // Choosing 确定 in the region list confirms the region it shows, which the form then
        // displays as 北京市-市辖区-东城区.
        ResTest.choose(form, "所属地区", "确定");
        shows(form, "北京市-市辖区-东城区");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        // rowOf climbs from the company name to its list row, and ResTest.find checks that this
        // row alone contains 民营企业.
        assertNotNull(ResTest.find(rowOf(list, "城东建工"), "民营企业"));
        // The region is checked in the server's record for the company, through its county field.
        assertEquals("110101", stored("targetcompany", "company_name", "城东建工").get("county").getAsString());
        clickText(list, "城东建工");
        TabViewPagerActivity tabs = open(nextStarted());
        // The detail's 企业性质 row is polled until it contains the chosen nature.
        waitUntil(() -> ResTest.find(ResTest.row(tabs, "企业性质"), "民营企业") != null);
    }

    /** A visit dated before the company's last one leaves its 最后拜访时间 at the latest visit's date. */
    @Test
    public void anEarlierVisitLeavesTheLastVisitTime() {
        SummaryTest.addContact(openMenu("办公", "施工企业管理"), "岭南建工集团", 2, "黄经理");
        // The second visit is dated three weeks before the first, so the last visit time must stay
        // at the first visit's day.
        SummaryTest.visit("岭南建工集团", "黄经理", 2026, 11, 26);
        SummaryTest.visit("岭南建工集团", "黄经理", 2026, 11, 5);
        assertNotNull(ResTest.find(rowOf(openMenu("办公", "施工企业管理"), "岭南建工集团"), "最后拜访时间：2026-11-26"));
    }

    @Test
    public void aPlatformIFollowIsListedAsFollowed() {
        Activity list = openMenu("办公", "政府平台管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        ResTest.fill(form, "公司名称", "城东城投");
        ResTest.choose(form, "所属地区", "确定");
        // The follower is picked by department, 工程部, then by the person listed under it.
        pickIn(form, "跟进人", "工程部", "张工");
        ResTest.save(form);
        waitUntil(form::isFinishing);
        shows(openMenu("办公", "政府平台跟进", "我跟进的政府平台"), "城东城投");
    }

    @Test
    public void aContactIsAddedToACompany() {
        Activity list = openMenu("办公", "施工企业管理");
        assertNotNull(ResTest.find(rowOf(list, "示例施工集团"), "跟进中")); // visited on 2026-10-13
        clickText(list, "示例施工集团");
        TabViewPagerActivity tabs = open(nextStarted());
        // The third tab (index 2) lists the company's contacts and holds one row before the add.
        View page = page(tabs, 2);
        rows(page, 1);
        tap(page.findViewById(R.id.tv_add));
        Activity form = open(nextStarted());
        // The contact form's fields are found by their hints and set directly.
        hinted(form, "请输入联系人姓名").setText("王经理");
        hinted(form, "请输入联系人电话").setText("13900000002");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        // After the save, the contact list must grow from one row to two.
        rows(page, 2);
        clickText(tabs, "王经理");
        // nextStarted is called only to take the screen started by tapping the contact; the test
        // stays on the tabs.
        nextStarted();
        rows(page(tabs, 3), 1); // its visits: the seeded one of this company, not those that name no company
        // the summary's row names the contact's company
        assertNotNull(ResTest.find(rowOf(openMenu("办公", "汇总", "个人客户关系汇总"), "王经理"), "示例施工集团"));
    }
}

package com.rallanix.ui.oa.resource.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.ResTest;

import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class SummaryTest extends MarketTest {
    @Test
    public void aVisitRecordedOnACompanyIsReadBackAndSummedUpAsMine() {
        Activity list = openMenu("办公", "施工企业管理");
        shows(list, "示例施工集团");
        clickText(list, "示例施工集团");
        TabViewPagerActivity tabs = open(nextStarted());
        tabs.viewPager.setCurrentItem(3);
        waitUntil(() -> tabs.fragments.get(3).getView() != null);
        View page = tabs.fragments.get(3).getView();
        page.findViewById(R.id.tv_add).performClick();
        Activity form = open(nextStarted());
        ResTest.pickDate(form, "拜访日期");
        assertTrue(ResTest.row(form, "对方人员").findViewById(R.id.add).performClick());
        shadowOf(form).receiveResult(nextStarted(), 10010, new Intent().putExtra("data", "[{\"pid\":\"9\",\"contacts_name\":\"王经理\"}]"));
        ResTest.addMe(form, "我方拜访人员");
        ResTest.choose(form, "拜访方式", "上门拜访");
        ResTest.fill(form, "拜访目的", "介绍平台");
        ResTest.fill(form, "交谈内容", "对方有意试用");
        ResTest.save(form);
        waitUntil(form::isFinishing);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        shows(tabs, today);
        clickText(tabs, today);
        shows(open(nextStarted()), "对方有意试用");

        Activity mine = openMenu("办公", "汇总", "个人拜访记录汇总");
        shows(mine, today);
    }

    @Test
    public void aCompanyVisitIsSummedUpAndATemplateIsRead() {
        Activity visits = openMenu("办公", "汇总", "拜访记录汇总");
        shows(visits, "示例施工集团");
        clickText(visits, "示例施工集团");
        assertEquals(CreateBusinessVisitActivity.class.getName(), nextStarted().getComponent().getClassName());

        Activity templates = openMenu("办公", "短信模板管理");
        shows(templates, "国庆问候");
        clickText(templates, "国庆问候");
        Activity template = open(nextStarted());
        shows(template, "祝您国庆快乐！");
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

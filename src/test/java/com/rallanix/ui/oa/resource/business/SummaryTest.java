package com.rallanix.ui.oa.resource.business;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class SummaryTest extends MarketTest {
    @Test
    public void aCompanyVisitIsSummedUpAndATemplateIsRead() {
        Activity visits = openMenu("办公", "汇总", "拜访记录汇总");
        rows(visits, 1);
        clickText(visits, "示例施工集团");
        assertEquals(CreateBusinessVisitActivity.class.getName(), nextStarted().getComponent().getClassName());

        Activity templates = openMenu("办公", "短信模板管理");
        rows(templates, 1);
        clickText(templates, "国庆问候");
        Activity template = open(nextStarted());
        shows(template, "祝您国庆快乐！");
    }
}

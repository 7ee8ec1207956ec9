package com.rallanix.ui.oa.resource.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.bean.User;
import com.rallanix.ui.oa.resource.MarketTest;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class CompanyTest extends MarketTest {
    @Test
    public void aCompanyWithoutANameIsNotSaved() {
        Activity list = openMenu("办公", "施工企业管理");
        shows(list, "示例施工集团");
        list.findViewById(R.id.tv_add).performClick();
        Activity form = open(nextStarted());
        com.rallanix.module.saas.projectmanage.ProjectTest.components((com.rallanix.base.FormActivity) form);
        com.rallanix.utils.GlobalVariable.lastClickTime = 0; // the tap that opened the form was under two seconds ago
        shadowOf(form).clickMenuItem(R.id.save);
        assertEquals("请输入企业名称", toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aCompanyIsCreatedInARegion() throws Exception {
        Activity list = openMenu("办公", "施工企业管理");
        shows(list, "示例施工集团");
        list.findViewById(R.id.tv_add).performClick();
        Activity form = open(nextStarted());
        ResTest.fill(form, "企业名称", "城东建工");
        ResTest.choose(form, "企业性质", "民营企业");
        ResTest.choose(form, "所属地区", "确定");
        shows(form, "广东省-广州市-天河区");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        shows(list, "城东建工");
        assertEquals("8103", stored("targetcompany", "company_name", "城东建工").get("county").getAsString());
    }

    @Test
    public void aPlatformIFollowIsListedAsFollowed() {
        Activity list = openMenu("办公", "政府平台管理");
        list.findViewById(R.id.tv_add).performClick();
        Activity form = open(nextStarted());
        ResTest.fill(form, "公司名称", "城东城投");
        ResTest.choose(form, "所属地区", "确定");
        ResTest.pick(form, "跟进人", ResTest.bean(User.class, ResTest.ME));
        ResTest.save(form);
        waitUntil(form::isFinishing);
        shows(openMenu("办公", "政府平台跟进", "我跟进的政府平台"), "城东城投");
    }

    @Test
    public void aContactIsAddedToACompany() {
        Activity list = openMenu("办公", "施工企业管理");
        shows(list, "示例施工集团");
        clickText(list, "示例施工集团");
        TabViewPagerActivity tabs = open(nextStarted());
        tabs.viewPager.setCurrentItem(2);
        waitUntil(() -> tabs.fragments.get(2).getView() != null);
        View page = tabs.fragments.get(2).getView();
        rows(page, 0);
        page.findViewById(R.id.tv_add).performClick();
        Activity form = open(nextStarted());
        hinted(form, "请输入联系人姓名").setText("王经理");
        hinted(form, "请输入联系人电话").setText("13900000002");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        rows(page, 1);
        clickText(tabs, "王经理");
        nextStarted();
        shows(openMenu("办公", "汇总", "个人客户关系汇总"), "王经理");
    }
}

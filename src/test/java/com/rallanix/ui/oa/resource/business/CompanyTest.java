package com.rallanix.ui.oa.resource.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class CompanyTest extends MarketTest {
    @Test
    public void aCompanyWithoutANameIsNotSaved() {
        Activity list = openMenu("办公", "施工企业管理");
        rows(list, 1);
        list.findViewById(R.id.tv_add).performClick();
        Activity form = open(nextStarted());
        shadowOf(form).clickMenuItem(R.id.save);
        assertEquals("请输入企业名称", toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aContactIsAddedToACompany() {
        Activity list = openMenu("办公", "施工企业管理");
        rows(list, 1);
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
    }
}

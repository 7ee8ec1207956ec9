/*
 * Exercises the supplier screens. One test enters a transaction on a seeded supplier's tab page 3
 * against the single pickable project, then finds it on that page under today's date and in the
 * company-wide 交易记录 list. The other creates a supplier, confirming the region picker without
 * choosing, and checks that its detail reads that region.
 */
package com.rallanix.ui.oa.resource.centralized;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.MarketTest;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class SupplierTest extends MarketTest {
    @Test
    public void aSupplierTransactionIsEnteredAndListed() {
        Activity suppliers = openMenu("办公", "供应商管理");
        shows(suppliers, "示例建材供应有限公司");
        clickText(suppliers, "示例建材供应有限公司");
        TabViewPagerActivity tabs = open(nextStarted());
        // The page view is kept so the new transaction row can be looked for on it after the form
        // has closed.
        android.view.View page = page(tabs, 3);
        tap(page.findViewById(R.id.tv_add));
        Activity form = open(nextStarted());
        tap(hinted(form, "请选择项目名称"));
        Activity picker = open(nextStarted());
        rows(picker, 1);
        clickText(picker, "滨江大道改造工程");
        pickedFrom(picker, form);
        hinted(form, "请输入交易金额(元)").setText("1200");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        // the supplier's tab lists it with the day it was entered
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        org.junit.Assert.assertNotNull(ResTest.find(rows(page, 1), today));

        Activity all = openMenu("办公", "交易记录");
        rows(all, 1);
        shows(all, "滨江大道改造工程");
        shows(all, "张工");
        // Tapping the row's amount must start CreateTransHisActivity; only the started intent's
        // class is checked, and that screen is never opened.
        clickText(all, "交易金额(元)：1200");
        assertEquals(CreateTransHisActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSupplierIsCreatedInARegionAndListed() {
        Activity suppliers = openMenu("办公", "供应商管理");
        click(suppliers, R.id.tv_add);
        Activity form = open(nextStarted());
        ResTest.fill(form, "企业名称", "城北钢材有限公司");
        ResTest.fill(form, "企业电话", "01066667777");
        // Confirming the region picker without a choice keeps its default, which the detail later
        // reads as 北京市-市辖区-东城区.
        ResTest.choose(form, "所属地区", "确定");
        ResTest.save(form);
        waitUntil(form::isFinishing);
        shows(suppliers, "城北钢材有限公司");
        clickText(suppliers, "城北钢材有限公司");
        shows(open(nextStarted()), "北京市-市辖区-东城区");
    }
}

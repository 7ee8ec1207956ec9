package com.rallanix.ui.oa.purchase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import android.view.View;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.purchase.demand.MaterialDemandItemDetailActivity;

import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class PurchaseTest extends MarketTest {
    @Test
    public void aPurchaseOrderAndAPlanOpenWithTheirMaterials() {
        Activity orders = openMenu("办公", "物资采购单");
        rows(orders, 1);
        clickText(orders, "采购编号:CG20261012001");
        Activity detail = open(nextStarted());
        shows(detail, "采购单编号：CG20261012001");
        shows(detail, "螺纹钢(HRB400)");
        shows(detail, "采购量:9t");

        Activity plans = openMenu("办公", "采购计划");
        rows(plans, 1);
        clickText(plans, "JH20261016001");
        Activity plan = open(nextStarted());
        shows(plan, "采购计划单编号：JH20261016001");
        shows(plan, "商品混凝土(C30)");
        shows(plan, "计划采购数量:80");
    }

    @Test
    public void aMaterialDemandOrderOpensWithItsMaterials() {
        Activity demands = openMenu("办公", "物资需求单");
        rows(demands, 2);
        clickText(demands, "申请编号:XQ20261015001");
        TabViewPagerActivity detail = open(nextStarted());
        View page = page(detail, 1);
        rows(page, 1);
        shows(detail, "需求数量:12");
        clickText(detail, "螺纹钢");
        assertEquals(MaterialDemandItemDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void quotedSuppliersAreChosenIntoTheCartAndOrdered() throws Exception {
        Activity demands = openMenu("办公", "物资需求单");
        rows(demands, 2);
        clickText(demands, "申请编号:XQ20261101001");
        TabViewPagerActivity detail = open(nextStarted());
        rows(page(detail, 1), 1);
        clickText(detail, "报价供应商：1家");
        Activity quotes = open(nextStarted());
        rows(quotes, 1);
        click(quotes, R.id.all);
        shows(quotes, "采购总价(元)：8000.0");
        click(quotes, R.id.ok);
        waitUntil(quotes::isFinishing);

        shows(demands, "申请编号:XQ20261101001");
        clickText(demands, "申请编号:XQ20261101001");
        TabViewPagerActivity again = open(nextStarted());
        rows(page(again, 2), 1);
        shows(again, "采购量：20.0吨");
        click(again, R.id.next);
        Activity order = open(nextStarted());
        for (String t : new String[]{"单位名称", "纳税人识别号", "单位地址", "单位电话", "开户行", "开户行账号"}) hinted(order, "请输入" + t).setText("1");
        click(order, R.id.btn_commit);
        waitUntil(order::isFinishing);
        assertEquals("3", stored("enquirylist", "pid", "8001").get("list_status").getAsString());
    }

    /** Shows the i-th tab of a tabbed screen and returns its page. */
    private static View page(TabViewPagerActivity tabs, int i) {
        tabs.viewPager.setCurrentItem(i);
        waitUntil(() -> tabs.fragments.get(i).getView() != null);
        return tabs.fragments.get(i).getView();
    }
}

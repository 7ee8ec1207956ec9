package com.rallanix.ui.oa.purchase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.rallanix.ui.oa.purchase.demand.DemandDetailMaterialActivity;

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
        rows(demands, 1);
        clickText(demands, "申请编号:XQ20261015001");
        Activity detail = open(nextStarted());
        shows(detail, "物资申请编号：XQ20261015001");
        shows(detail, "已申请数量:9");
        clickText(detail, "需求数量:12");
        assertEquals(DemandDetailMaterialActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

package com.rallanix.ui.oa.purchase;

import android.app.Activity;

import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class PurchaseTest extends MarketTest {
    @Test
    public void aPurchaseOrderOpensWithItsMaterials() {
        Activity orders = openMenu("办公", "物资采购单");
        rows(orders, 1);
        clickText(orders, "采购编号:CG20261012001");
        Activity detail = open(nextStarted());
        shows(detail, "采购单编号：CG20261012001");
        shows(detail, "螺纹钢(HRB400)");
        shows(detail, "采购量:9t");
    }
}

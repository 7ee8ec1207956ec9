package com.rallanix.ui.oa.property;

import android.app.Activity;

import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class PropertyTest extends ResTest {
    @Test
    public void aFixedAssetPutInStockIsListed() {
        Activity list = openMenu("办公", "资产管理", "固定资产");
        menu(list, "入库");
        Activity form = open(nextStarted());
        choose(form, "类型", "办公设备");
        fill(form, "物资名称", "投影仪");
        fill(form, "计量单位", "台");
        fill(form, "价格(元)", "3000");
        fill(form, "当前价值(元)", "2500");
        choose(form, "状态", "闲置");
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "投影仪");
    }

    @Test
    public void aConsumablePutInStockIsListedAndCounted() {
        Activity list = openMenu("办公", "资产管理", "耗材管理");
        menu(list, "入库");
        Activity form = open(nextStarted());
        choose(form, "类型", "文具");
        fill(form, "物资名称", "签字笔");
        fill(form, "计量单位", "盒");
        fill(form, "单价(元)", "5");
        fill(form, "总数量", "100");
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "签字笔");
        waitFor(openMenu("办公", "资产管理", "耗材统计"), "总数量: 100");
    }
}

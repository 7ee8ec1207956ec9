/*
 * Tests the asset screens end to end. Two helpers stock a fixed asset or a consumable through the
 * 入库 form and wait until the list shows it. act drives a row's detail button and the form that
 * button opens. Each test then checks the resulting status, record or statistic. ResTest restarts
 * the server before each test, so every test builds its own stock on top of the seeded data alone.
 */
package com.rallanix.ui.oa.property;

import android.app.Activity;

import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class PropertyTest extends ResTest {
    /** Puts a projector in stock under 固定资产; returns the list showing it. */
    static Activity fixedAssetInStock() {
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
        // Waiting for the form to finish before searching the list means the new row is looked for
        // only after the save has closed the form.
        waitUntil(form::isFinishing);
        waitFor(list, "投影仪");
        return list;
    }

    /** Puts 100 boxes of pens in stock under 耗材管理; returns the list showing them. */
    static Activity consumableInStock() {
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
        return list;
    }

    /** Taps the list's row, then the detail's button; fills the form it opens (title, text pairs) and saves it. */
    static void act(Activity list, String row, String button, String... fills) {
        tap(list, row);
        tap(open(nextStarted()), button);
        Activity form = open(nextStarted());
        // The returned row is unused. The call only waits, through settle, until the form has
        // built its 物资名称 row, so the fills below find their rows.
        row(form, "物资名称");
        // fills holds title, text pairs, so its length must be even. With an odd length the loop
        // reads past the end and throws.
        for (int i = 0; i < fills.length; i += 2) fill(form, fills[i], fills[i + 1]);
        save(form);
        waitUntil(form::isFinishing);
    }

    @Test
    public void aFixedAssetTakenOutIsInUseAndGivenBackIsIdleInTheStatistics() {
        Activity list = fixedAssetInStock();
        act(list, "投影仪", "出库");
        waitFor(list, "使用中");
        waitFor(openMenu("办公", "资产管理", "固定资产统计"), "使用数量: 1");
        // The asset list is opened anew from the menu before the projector is given back.
        list = openMenu("办公", "资产管理", "固定资产");
        act(list, "投影仪", "归还");
        waitFor(list, "闲置");
        waitFor(openMenu("办公", "资产管理", "固定资产统计"), "闲置数量: 1");
    }

    /** Taps the list's row showing name; returns the screen it opens. */
    static Activity rowOf(Activity list, String name) {
        tap(list, name);
        return open(nextStarted());
    }

    @Test
    public void anAssetStockedInIsAStockInRecord() {
        fixedAssetInStock();
        waitFor(rowOf(openMenu("办公", "资产管理", "入库记录"), "投影仪"), "投影仪");
    }

    @Test
    public void anAssetTakenOutIsAStockOutRecordOfItsUser() {
        // The stock-out form is saved with no fields filled, yet its record must name the seeded
        // user 张工 (ResTest.ME).
        act(fixedAssetInStock(), "投影仪", "出库");
        Activity detail = rowOf(openMenu("办公", "资产管理", "出库记录"), "投影仪");
        waitFor(detail, "投影仪");
        waitFor(detail, "张工");
    }

    @Test
    public void consumablesPutInStockAndTakenOutAreCountedUnderTheirType() {
        // 30 of the 100 stocked boxes go out. The statistics must show 30 used and 100 − 30 = 70
        // in stock, and the 文具 type list must show the same 70.
        act(consumableInStock(), "签字笔", "出库", "数量", "30");
        Activity stats = openMenu("办公", "资产管理", "耗材统计");
        waitFor(stats, "已使用数量: 30");
        waitFor(stats, "库存数量: 70");
        Activity list = rowOf(stats, "文具");
        waitFor(list, "签字笔");
        waitFor(list, "库存量: 70");
    }
}

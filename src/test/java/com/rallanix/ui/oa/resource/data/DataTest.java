package com.rallanix.ui.oa.resource.data;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class DataTest extends ResTest {
    @Test
    public void aCatalogueAddedUnderItsMaintenanceIsListed() {
        Activity list = openMenu("办公", "资料管理", "资料目录");
        menu(list, "新增");
        Activity form = open(nextStarted());
        fill(form, "目录名称", "投标文件");
        addMe(form, "维护权限");
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "投标文件");
    }

    @Test
    public void aFileAddedInAMaintainedCatalogIsListedThere() {
        TabViewPagerActivity tabs = openMenu("办公", "资料管理", "资料维护");
        tab(tabs, 1);
        tap(tabs, "施工图纸");
        tap(tabs, "新建文件");
        Activity form = open(nextStarted());
        fill(form, "资料名称", "总平面图");
        save(form);
        waitUntil(form::isFinishing);
        waitFor(tabs, "总平面图");
    }

    /** A catalog renamed from its folder keeps the maintainers the edit does not touch, and is listed under its new name. */
    @Test
    public void aCatalogRenamedFromItsFolderIsListedAndKeepsItsMaintainers() {
        TabViewPagerActivity tabs = openMenu("办公", "资料管理", "资料维护");
        tab(tabs, 1);
        tapUntil(tabs, "施工图纸", "编辑目录");
        tap(tabs, "编辑目录");
        Activity detail = open(nextStarted());
        tap(detail, "编辑");
        Activity form = open(nextStarted());
        fill(form, "目录名称", "竣工图纸");
        save(form);
        waitUntil(form::isFinishing);
        waitFor(detail, "竣工图纸");
        assertTrue(shows(detail, "选定：1人"));
        tapUntil(tabs, "资料目录", "竣工图纸");
    }

    /** Taps text until the screen shows then: the folder list drops a tap while it still loads. */
    static void tapUntil(Activity a, String text, String then) {
        settle(() -> {
            if (!shows(a, then) && find(a.getWindow().getDecorView(), text) != null) tap(a, text);
            return shows(a, then);
        });
    }
}

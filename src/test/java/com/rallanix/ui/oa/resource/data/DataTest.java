package com.rallanix.ui.oa.resource.data;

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
}

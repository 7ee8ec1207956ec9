package com.rallanix.ui.oa.resource.data;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class DataTest extends ResTest {
    /** A catalogue added at the top of 资料目录 (beside the seeded one) is a folder of 资料维护; a file added there is listed in it and in 文件列表. */
    @Test
    public void aCatalogueAddedAtTheTopHoldsTheFilesAddedInIt() {
        Activity list = openMenu("办公", "资料管理", "资料目录");
        waitFor(list, "施工图纸");
        menu(list, "新增");
        Activity form = open(nextStarted());
        fill(form, "目录名称", "投标文件");
        addMe(form, "维护权限");
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "投标文件");
        TabViewPagerActivity tabs = openMenu("办公", "资料管理", "资料维护");
        tab(tabs, 1);
        tapUntil(tabs, "投标文件", "新建文件");
        tap(tabs, "新建文件");
        Activity file = open(nextStarted());
        fill(file, "资料名称", "总平面图");
        addMe(file, "维护权限");
        save(file);
        waitUntil(file::isFinishing);
        waitFor(tabs, "总平面图");
        TabViewPagerActivity again = openMenu("办公", "资料管理", "资料维护");
        settle(() -> again.fragments.get(0).getView() != null && find(again.fragments.get(0).getView(), "总平面图") != null);
        tap(again, "总平面图");
        Activity detail = open(nextStarted());
        settle(() -> find(row(detail, "目录"), "投标文件") != null);
        tab(again, 1);
        settle(() -> "1".equals(((TextView) onRow(again, "投标文件", R.id.count)).getText().toString()));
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

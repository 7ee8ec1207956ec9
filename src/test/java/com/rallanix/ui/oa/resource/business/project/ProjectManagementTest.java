/*
 * Drives a seeded project from the 项目管理 list to its detail, then through the first tab's button
 * into the edit form. The test changes 中标金额 from 3200 to 3600, saves from the menu, and reopens
 * the list to check that the detail reads the new amount.
 */
package com.rallanix.ui.oa.resource.business.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class ProjectManagementTest extends MarketTest {

    @Test
    public void aProjectIsUpdatedFromItsDetail() {
        Activity list = openMenu("办公", "项目管理");
        shows(list, "滨江大道改造工程");
        clickText(list, "滨江大道改造工程");
        TabViewPagerActivity tabs = open(nextStarted());
        shows(tabs, "中标金额(万元)：3200");
        tap(tabs.fragments.get(0).getView().findViewById(R.id.btn_save));
        Activity form = open(nextStarted());
        shows(form, "3200");
        TextView money = hinted(form, "请输入中标金额(万元)");
        money.setText("3600");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);

        // A fresh list is opened from the menu intent, so the detail shown next is loaded again
        // after the save and not taken from the screen already open.
        Activity again = open(menuIntent("办公", "项目管理"));
        shows(again, "滨江大道改造工程");
        clickText(again, "滨江大道改造工程");
        shows(open(nextStarted()), "中标金额(万元)：3600");
    }
}

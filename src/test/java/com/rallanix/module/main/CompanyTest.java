/*
 * Covers company membership through the login form. A user in no company searches, applies, and
 * becomes a member once the request is agreed. A user of two companies picks one at login,
 * switches from the me tab, and reads that company's department. Each step logs in with a seeded
 * phone number and follows the started intents; the chosen company is checked in the stored
 * key_company_id.
 */
package com.rallanix.module.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.ui.oa.organization.CreateJoinDetailActivity;
import com.rallanix.utils.SPUtil;

import org.junit.Test;

public class CompanyTest extends ShellTest {
    @Test
    public void aUserInNoCompanyAppliesToJoinOneAndIsAMemberOnceAgreed() {
        Intent next = loginAs("13800000003", "123456");
        // A user with no company is sent to the joining screen instead of the main tabs.
        assertEquals(InCompanyActivity.class.getName(), started(next));
        Activity join = open(next);
        waitFor(join, "示例建设有限公司");
        typeInto(join, "搜索公司名称", "建设");
        clickText(join, "搜索");
        // The search narrows the list, so the other company's name must disappear before the user
        // applies.
        waitShows(join, "示例路桥有限公司", false);
        clickText(join, "申请");
        waitFor(join, "已申请");

        Activity requests = openMenu("办公", "人员申请");
        waitFor(requests, "姓名：王工");
        View row = row(requests.getWindow().getDecorView(), "姓名：王工", R.id.tv_agree);
        assertEquals("性别：女", ((TextView) row.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("电话：13800000003", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        tap(row.findViewById(R.id.tv_agree));
        // Only the class of the started screen is checked here; the change in the row itself is
        // awaited next.
        assertEquals(CreateJoinDetailActivity.class.getName(), started(nextStarted())); // its permissions may wait
        waitFor(requests, "已通过");
        // Logging in again as the same user now reaches the main tabs, which shows the membership
        // took effect.
        assertEquals(MainActivity.class.getName(), started(loginAs("13800000003", "123456")));
    }

    @Test
    public void aUserOfTwoCompaniesPicksOneAtLoginThenSwitchesFromTheMeTab() {
        Activity jump = open(loginAs("13800000002", "123456"));
        clickText(jump, "示例路桥有限公司");
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), started(next));
        // The stored key reads 2 after picking the second company and 1 after switching back to
        // the first.
        assertEquals("2", SPUtil.get("key_company_id", ""));
        MainActivity main = open(next);
        clickText(main, "我的");
        clickText(main, "示例路桥有限公司");
        Activity change = open(nextStarted());
        waitFor(change, "示例建设有限公司");
        clickText(change, "示例建设有限公司");
        main = open(nextStarted());
        assertEquals("1", SPUtil.get("key_company_id", ""));
        clickText(main, "我的");
        waitFor(main, "示例建设有限公司");
        assertEquals("工程部", ((TextView) main.findViewById(R.id.department)).getText().toString()); // 李工's department there
    }

    @Test
    public void aUserOfTwoCompaniesPickedAtLoginReadsTheirOwnDepartmentOnTheMeTab() {
        Activity jump = open(loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        MainActivity main = open(nextStarted());
        clickText(main, "我的");
        waitFor(main, "李工");
        assertEquals("工程部", ((TextView) main.findViewById(R.id.department)).getText().toString());
    }
}

package com.rallanix.ui.oa.resource.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.MarketTest;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class FinancingTest extends MarketTest {
    @Test
    public void intentionAndFinancingProjectsAreListed() {
        Activity intention = openMenu("办公", "融资", "意向项目");
        shows(intention, "滨江大道改造工程");
        clickText(intention, "滨江大道改造工程");
        shows(open(nextStarted()), "中标金额(万元)：3200");

        Activity financing = openMenu("办公", "融资", "融资项目查询");
        shows(financing, "提报授信金额(元):1000000");
    }

    /**
     * A financed project's bank, guarantee and service nodes are picked from their dictionaries and read by name; the save
     * updates its financing, whose new bank and follower the lists and detail name, and 搜索银行名称 finds it by its bank;
     * the bank's 合作项目 lists it with its project's 中标金额 and opens it with its bank, kept when it is edited there.
     */
    @Test
    public void aFinancedProjectsNodesArePickedAndReadByName() {
        Activity financing = openMenu("办公", "融资", "融资项目查询");
        clickText(financing, "滨江大道改造工程");
        TabViewPagerActivity tabs = open(nextStarted());
        tap(tabs.fragments.get(0).getView().findViewById(R.id.btn_save));
        Activity form = open(nextStarted());
        ResTest.choose(form, "银行授信节点", "银行审批中");
        ResTest.choose(form, "担保审批节点", "担保受理");
        ResTest.choose(form, "企业服务节点", "服务中");
        pickIn(form, "授信银行", "城南银行");
        pickIn(form, "跟进人", "工程部", "李工");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);

        Activity again = openMenu("办公", "融资", "融资项目查询");
        rows(again, 1);
        for (String node : new String[]{"银行授信节点:银行审批中", "担保审批节点:担保受理", "企业服务节点:服务中", "授信跟进人:李工", "北京市-市辖区-东城区"}) {
            assertNotNull(node, ResTest.find(rowOf(again, "滨江大道改造工程"), node));
        }
        clickText(again, "滨江大道改造工程");
        Activity detail = open(nextStarted());
        for (String node : new String[]{"银行授信节点：银行审批中", "担保审批节点：担保受理", "企业服务节点：服务中"}) shows(detail, node);
        shows(detail, "授信银行：城南银行");

        Activity bank = openMenu("办公", "银行管理");
        shows(bank, "城南银行");
        clickText(bank, "城南银行");
        View projects = page(open(nextStarted()), 1);
        assertNotNull(ResTest.find(projects, "中标金额(万元):3200"));
        tap(ResTest.find(projects, "李工"));
        Activity cooperation = open(nextStarted());
        shows(cooperation, "城南银行");
        shadowOf(cooperation).clickMenuItem(R.id.save);
        Activity edit = open(nextStarted());
        shows(edit, "城南银行");
        shadowOf(edit).clickMenuItem(R.id.save);
        waitUntil(edit::isFinishing);

        Activity search = openMenu("办公", "融资", "融资项目查询");
        type(search, R.id.et_all_search, "示例银行");
        clickText(search, "搜索");
        showsNone(search);
        type(search, R.id.et_all_search, "城南");
        clickText(search, "搜索");
        rows(search, 1);
    }

    /** A bank node picked in the filter narrows the list, and 重置 lists every project again. */
    @Test
    public void aNodePickedInTheFilterIsClearedByReset() {
        Activity financing = openMenu("办公", "融资", "融资项目查询");
        com.rallanix.module.main.ShellTest.waitFor(financing, "滨江大道改造工程");
        clickText(financing, "滨江大道改造工程");
        TabViewPagerActivity tabs = open(nextStarted());
        tap(tabs.fragments.get(0).getView().findViewById(R.id.btn_save));
        Activity form = open(nextStarted());
        ResTest.choose(form, "银行授信节点", "银行审批中");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);

        Activity list = openMenu("办公", "融资", "融资项目查询");
        rows(list, 1);
        click(list, R.id.tv_more);
        tap(hinted(list, "银行授信节点"));
        com.rallanix.module.main.ShellTest.pick("已授信");
        showsNone(list);
        click(list, R.id.tv_reset);
        rows(list, 1);
    }

    @Test
    public void aGuaranteeCompanyIFollowIsListedAsFollowed() {
        Activity list = openMenu("办公", "担保公司管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        ResTest.fill(form, "担保公司名称", "城南担保");
        ResTest.choose(form, "担保公司类型", "融资担保");
        ResTest.choose(form, "所属地区", "确定");
        pickIn(form, "跟进人", "工程部", "张工");
        ResTest.save(form);
        waitUntil(form::isFinishing);
        // its own detail reads the type picked, by name
        clickText(list, "城南担保");
        assertEquals("融资担保", valueOf(open(nextStarted()), "担保公司类型"));
        shows(openMenu("办公", "融资", "我跟进的担保公司"), "城南担保");
    }

    /**
     * A bank saved in the company's province with me following it up is listed among the banks I follow, in the province;
     * its own detail reads the type picked, by name.
     */
    @Test
    public void aBankIFollowInTheProvinceIsListedAsMine() {
        Activity list = openMenu("办公", "银行管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        ResTest.fill(form, "银行名称", "城北农商银行");
        ResTest.choose(form, "银行类型", "农商银行");
        ResTest.choose(form, "所属地区", "确定");
        pickIn(form, "跟进人", "工程部", "张工");
        ResTest.save(form);
        waitUntil(form::isFinishing);
        ResTest.waitFor(list, "城北农商银行");
        clickText(list, "城北农商银行");
        assertEquals("农商银行", valueOf(open(nextStarted()), "银行类型"));
        Activity mine = openMenu("办公", "融资", "我跟进的银行");
        shows(mine, "城北农商银行");
        rows(mine, 1);
    }
}

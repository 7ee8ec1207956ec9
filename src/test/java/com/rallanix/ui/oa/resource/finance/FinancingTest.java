package com.rallanix.ui.oa.resource.finance;

import android.app.Activity;

import com.rallanix.R;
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
        shows(openMenu("办公", "融资", "我跟进的担保公司"), "城南担保");
    }

    /** A bank saved in the company's province with me following it up is listed among the banks I follow, in the province. */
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
        Activity mine = openMenu("办公", "融资", "我跟进的银行");
        shows(mine, "城北农商银行");
        rows(mine, 1);
    }
}

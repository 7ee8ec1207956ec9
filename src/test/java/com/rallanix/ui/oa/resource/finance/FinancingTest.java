package com.rallanix.ui.oa.resource.finance;

import android.app.Activity;

import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class FinancingTest extends MarketTest {
    @Test
    public void intentionAndFinancingProjectsAndFollowedBanksAreListed() {
        Activity intention = openMenu("办公", "融资", "意向项目");
        rows(intention, 1);
        shows(intention, "滨江大道改造工程");

        Activity financing = openMenu("办公", "融资", "融资项目查询");
        rows(financing, 1);
        shows(financing, "提报授信金额(元):1000000");

        Activity banks = openMenu("办公", "融资", "我跟进的银行");
        rows(banks, 2);
        shows(banks, "城南银行");
    }
}

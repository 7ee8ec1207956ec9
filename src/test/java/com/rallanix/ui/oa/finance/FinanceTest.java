/*
 * Opens the capital, contract and wage screens in turn and waits for a tab label each one shows.
 */
package com.rallanix.ui.oa.finance;

import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class FinanceTest extends ResTest {
    @Test
    public void capitalContractAndWageScreensShowTheirTabs() {
        waitFor(openMenu("办公", "资金管理"), "资金流水汇总");
        waitFor(openMenu("办公", "合同管理"), "支出合同");
        waitFor(openMenu("办公", "工资管理"), "点工汇总");
    }
}

package com.rallanix.ui.oa.statistics;

import static com.rallanix.ui.finance.FinanceTest.pick;
import static com.rallanix.ui.finance.FinanceTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rallanix.AppTest;
import com.rallanix.R;
import com.rallanix.bean.SendUserBean;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The drafted layouts hold every view the code looks up, so the screen is made tall enough to show the lists. */
@Config(qualifiers = "h60000dp")
public class StatisticsTest extends AppTest {
    @Test
    public void managementStatisticsShowAMembersAttendanceAndTheSuppliers() {
        Activity menu = openMenu("办公", "管理统计");
        Activity members = pick(menu, "员工管理统计");
        waitUntil(() -> shows(members, "实际出勤(天)：21"));
        Activity member = pick(members, "实际出勤(天)：21");
        waitUntil(() -> shows(member, "22"));
        Activity suppliers = pick(menu, "供应商统计");
        assertEquals("com.rallanix.ui.oa.purchase.supplier.SupplierListActivity", suppliers.getClass().getName());
    }

    @Test
    public void projectStatisticsListEachFigureOfTheProject() {
        Activity menu = openMenu("办公", "项目统计");
        String[][] figures = {{"项目经营统计", "收款金额(元)：150000"}, {"项目材料统计", "预算金额(元)：\n90000"},
                {"项目经费统计", "预算金额(元)：30000"}, {"项目管理统计", "项目造价(元)：5000000"}, {"项目进度统计", "施工天数(天)：120"}};
        Activity list = null;
        for (String[] f : figures) {
            Activity l = list = pick(menu, f[0]);
            waitUntil(() -> shows(l, f[1]));
        }
        Activity progress = pick(list, "施工天数(天)：120");
        waitUntil(() -> shows(progress, "李经理"));
    }

    @Test
    public void projectStatisticsFormsShowTheFiguresBehindARow() {
        Activity menu = openMenu("办公", "项目统计");
        Activity management = pick(menu, "项目经营统计");
        waitUntil(() -> shows(management, "收款金额(元)：150000"));
        Activity contracts = pick(management, "收款金额(元)：150000");
        waitUntil(() -> shows(contracts, "收款金额(元)") && shows(contracts, "150000"));
        Activity funds = pick(menu, "项目经费统计");
        waitUntil(() -> shows(funds, "预算金额(元)：30000"));
        Activity fund = pick(funds, "预算金额(元)：30000");
        waitUntil(() -> shows(fund, "28000") && shows(fund, "12000"));
        Activity managers = pick(menu, "项目管理统计");
        waitUntil(() -> shows(managers, "项目造价(元)：5000000"));
        Activity manager = pick(managers, "项目造价(元)：5000000");
        waitUntil(() -> shows(manager, "5000000"));
        Activity materials = pick(menu, "项目材料统计");
        waitUntil(() -> shows(materials, "预算金额(元)：\n90000"));
        Activity products = pick(materials, "预算金额(元)：\n90000");
        waitUntil(() -> shows(products, "实际数量：\n480"));
        Activity product = pick(products, "沥青混凝土");
        waitUntil(() -> shows(product, "480") && shows(product, "500"));
    }

    @Test
    public void expansionAndFinancingStatisticsShowTheStaffFigures() {
        Activity main = login();
        Activity expand = pick(main, "项目拓展统计");
        waitUntil(() -> shows(expand, "累计拜访项目或企业数：6"));
        Activity staff = pick(expand, "累计拜访项目或企业数：6");
        waitUntil(() -> shows(staff, "价值累计"));
        Activity finance = pick(main, "项目融资统计");
        waitUntil(() -> shows(finance, "拜访银行或担保公司数：3"));
    }

    @Test
    public void expansionStatisticsCountTheStaffConfiguredForThem() {
        Activity expand = pick(login(), "项目拓展统计");
        waitUntil(() -> shows(expand, "累计拜访项目或企业数：6"));
        shadowOf(expand).clickMenuItem(R.id.save);
        java.util.ArrayList<SendUserBean> staff = new com.google.gson.Gson().fromJson("[{\"user_id\":\"1\"},{\"user_id\":\"2\"}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<SendUserBean>>() {}.getType());
        shadowOf(expand).receiveResult(nextStarted(), 10010, new android.content.Intent().putExtra("EXTRA_MUL_SELECT_STAFF", staff));
        waitUntil(() -> shows(expand, "李工") && shows(expand, "累计拜访项目或企业数：6"));
    }

    @Test
    public void staffAttendanceListsADayItsPunchesAndTheirMap() {
        Activity clock = openMenu("办公", "考勤打卡");
        shadowOf(clock).clickMenuItem(R.id.save);
        Activity days = open(nextStarted());
        waitUntil(() -> shows(days, "2026-12-01"));
        Activity day = pick(days, "2026-12-01");
        waitUntil(() -> shows(day, "城南工地"));
        shadowOf(day).clickMenuItem(R.id.save);
        Activity map = open(nextStarted());
        assertTrue(shows(map, "2026-12-01的外勤地图"));
    }
}

/*
 * Robolectric tests that walk the statistics screens through the app's menus. Most tests open a
 * statistics list, wait for a baseline figure, perform the action being counted on another screen,
 * then open the statistics anew and wait for the figure to change. The action might be a daily
 * log, an income contract, a visit, a followed bank or a qualified supplier. Navigation goes
 * through helpers inherited from MarketTest and static helpers of ResTest and FinanceTest. The
 * check after each action always reads a newly opened screen, never the one opened first.
 */
package com.rallanix.ui.oa.statistics;

import static com.rallanix.ui.finance.FinanceTest.pick;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.MarketTest;
import com.rallanix.ui.oa.resource.ResTest;
import com.rallanix.ui.oa.resource.business.SummaryTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** The drafted layouts hold every view the code looks up, so the screen is made tall enough to show the lists. */
@Config(qualifiers = "+h60000dp")
public class StatisticsTest extends MarketTest {
    /** A daily log I write is counted on 员工管理统计 in my row. */
    @Test
    public void aDailyLogIsCountedInMyManagementStatistics() {
        // The baseline is taken first: the seeded user's row must show zero daily logs, so a later
        // count of one can come only from the log written below.
        Activity members = pick(openMenu("办公", "管理统计"), "员工管理统计");
        // rowOf limits the search to that user's row, so a zero in another person's row does not
        // satisfy the wait.
        waitUntil(() -> ResTest.find(rowOf(members, "张工"), "日报总量(份)：0") != null);
        Activity manager = openMenu("办公", "日志");
        click(manager, R.id.add);
        // The add button opens a pop-up of log kinds; tapping R.id.day in its content view starts
        // the daily log form.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.day));
        Activity form = open(nextStarted());
        ResTest.fill(form, "今日完成", "浇筑楼板");
        ResTest.fill(form, "明日计划", "绑扎钢筋");
        // A colleague is ticked in the copy-to picker and confirmed before the form is committed.
        Activity staff = picker(form, "抄送人");
        check(staff, "李工", R.id.check);
        click(staff, R.id.ok);
        pickedFrom(staff, form);
        click(form, R.id.btn_commit);
        // Waiting for the form to finish ensures the commit has gone through before the statistics
        // are reopened.
        waitUntil(form::isFinishing);
        Activity again = pick(openMenu("办公", "管理统计"), "员工管理统计");
        waitUntil(() -> ResTest.find(rowOf(again, "张工"), "日报总量(份)：1") != null);
    }

    /** Each project statistics screen lists the project with figures of what is stored for it. */
    @Test
    public void projectStatisticsShowTheFiguresOfTheStoredProject() {
        Activity menu = openMenu("办公", "项目统计");
        // Both the start day and today are counted, hence the + 1; a project that began yesterday
        // shows 2.
        long days = ChronoUnit.DAYS.between(LocalDate.parse("2026-03-01"), LocalDate.now()) + 1;
        // Each pair names a statistics entry and a figure its list must show; the materials budget
        // puts its value on a new line, so the expected text holds the newline.
        String[][] figures = {{"项目管理统计", "项目造价(元)：5000000"}, {"项目进度统计", "施工天数(天)：" + days}, {"项目经费统计", "预算金额(元)：0"},
                {"项目材料统计", "预算金额(元)：\n480000"}};
        // list keeps the last list opened, the materials one, for the detail below.
        Activity list = null;
        for (String[] f : figures) {
            // l is a fresh, effectively final copy for the lambda, which cannot capture the
            // reassigned list.
            Activity l = list = pick(menu, f[0]);
            waitUntil(() -> ResTest.shows(l, f[1]));
        }
        Activity materials = pick(list, "示例工程");
        // The project's materials detail must show a material with its budgeted quantity and an
        // actual quantity of zero.
        waitUntil(() -> ResTest.shows(materials, "螺纹钢") && ResTest.shows(materials, "预算数量：\n100") && ResTest.shows(materials, "实际数量：\n0"));
    }

    /** An income contract entered on the project tab moves the project's collections on 项目经营统计. */
    @Test
    public void anIncomeContractIsCountedInTheProjectsCollections() {
        Activity before = pick(openMenu("办公", "项目统计"), "项目经营统计");
        // Baseline: the seeded project has collected nothing before the contract exists.
        waitUntil(() -> ResTest.find(rowOf(before, "示例工程"), "收款金额(元)：0") != null);
        Activity contracts = item(pickProject(), "项目合同");
        // The add button sits on page 0 of the contracts tab pager.
        tap(page((TabViewPagerActivity) contracts, 0).findViewById(R.id.tv_add));
        Activity form = open(nextStarted());
        // Each pair is a field label and the text typed into it.
        for (String[] f : new String[][]{{"项目名称", "示例工程"}, {"合同名称", "一期施工合同"}, {"合同编号", "SR-01"}, {"业主单位", "城南城投"},
                {"合同金额(元)", "100000"}, {"结算金额(元)", "80000"}, {"补充金额(元)", "0"}, {"质保金额(元)", "5000"}, {"付款方式", "银行转账"},
                {"付款状态", "1"}, {"联系人", "王经理"}, {"联系电话", "13900000005"}, {"备注", "首期"}}) ResTest.fill(form, f[0], f[1]);
        Activity departments = picker(form, "所属部门");
        check(departments, "工程部", R.id.cb_select);
        pickedFrom(departments, form);
        // The contract signing date is taken as the picker offers it.
        ResTest.pickDate(form, "合同签约时间");
        // The reviewer is picked from the department's staff.
        pickIn(form, "审核人", "工程部", "张工");
        ResTest.save(form);
        waitUntil(form::isFinishing);
        Activity after = pick(openMenu("办公", "项目统计"), "项目经营统计");
        // Collections reach 80000, the settlement amount, not the 100000 contract amount.
        waitUntil(() -> ResTest.find(rowOf(after, "示例工程"), "收款金额(元)：80000") != null);
        Activity detail = pick(after, "示例工程");
        shows(detail, "100000");
        shows(detail, "20000");
    }

    /** A company visit moves the visitor's count on 项目拓展统计. */
    @Test
    public void aVisitIsCountedInTheExpansionStatistics() {
        Activity before = pick(login(), "项目拓展统计");
        // Baseline is one visited company, from the seeded visit.
        waitUntil(() -> ResTest.shows(before, "累计拜访项目或企业数：1")); // 示例施工集团, visited on 2026-10-13
        // A new company with a contact is added, then visited, which must raise the count to two.
        SummaryTest.addContact(openMenu("办公", "施工企业管理"), "岭南建工集团", 2, "黄经理");
        SummaryTest.visit("岭南建工集团", "黄经理");
        // login is called again to open a fresh main screen whose statistics are read anew.
        Activity after = pick(login(), "项目拓展统计");
        waitUntil(() -> ResTest.shows(after, "累计拜访项目或企业数：2"));
    }

    /**
     * Adding a colleague through the staff picker lists them beside the user already configured
     * for expansion statistics.
     */
    @Test
    public void expansionStatisticsCountTheStaffConfiguredForThem() {
        Activity expand = pick(login(), "项目拓展统计");
        waitUntil(() -> ResTest.shows(expand, "张工"));
        // Here the R.id.save menu item opens the staff picker rather than saving.
        shadowOf(expand).clickMenuItem(R.id.save);
        Activity staff = open(nextStarted());
        check(staff, "李工", R.id.check);
        click(staff, R.id.ok);
        pickedFrom(staff, expand);
        shows(expand, "李工");
        shows(expand, "张工");
    }

    /** A bank I take up to follow is counted on my 项目融资统计. */
    @Test
    public void aBankIFollowIsCountedInMyFinancingStatistics() {
        Activity finance = pick(login(), "项目融资统计");
        shows(finance, "张工");
        Activity detail = pick(finance, "张工");
        // valueOf reads the figure shown beside the label; the seeded user follows no bank yet.
        waitUntil(() -> valueOf(detail, "累计跟进银行数").equals("0"));
        Activity list = openMenu("办公", "银行管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        ResTest.fill(form, "银行名称", "城北农商银行");
        ResTest.choose(form, "银行类型", "农商银行");
        // The region chooser is confirmed with its default.
        ResTest.choose(form, "所属地区", "确定");
        // The seeded user is made the bank's follower, so the count in that user's detail moves
        // from 0 to 1.
        pickIn(form, "跟进人", "工程部", "张工");
        ResTest.save(form);
        waitUntil(form::isFinishing);
        Activity finances = pick(login(), "项目融资统计");
        shows(finances, "张工");
        Activity again = pick(finances, "张工");
        waitUntil(() -> valueOf(again, "累计跟进银行数").equals("1"));
    }

    /** A supplier qualified from 供应商统计 is then counted among the company's suppliers. */
    @Test
    public void aQualifiedSupplierIsCountedInTheSupplierStatistics() {
        Activity suppliers = pick(openMenu("办公", "管理统计"), "供应商统计");
        // The supplier rows are counted at one before the addition and two after.
        rows(suppliers, 1);
        click(suppliers, R.id.tv_add);
        Activity all = open(nextStarted());
        // A supplier is ticked in the list of all suppliers and committed back to the statistics
        // screen.
        check(all, "城西钢材有限公司", R.id.checkbox);
        click(all, R.id.btn_commit);
        pickedFrom(all, suppliers);
        rows(suppliers, 2);
        assertTrue(ResTest.shows(suppliers, "城西钢材有限公司"));
    }

    /**
     * The attendance screen's R.id.save menu item opens the list of days. A day shows its punch
     * place, and the same item on that day opens the field map titled with the date.
     */
    @Test
    public void staffAttendanceListsADayItsPunchesAndTheirMap() {
        Activity clock = openMenu("办公", "考勤打卡");
        shadowOf(clock).clickMenuItem(R.id.save);
        Activity days = open(nextStarted());
        waitUntil(() -> ResTest.shows(days, "2026-12-01"));
        Activity day = pick(days, "2026-12-01");
        waitUntil(() -> ResTest.shows(day, "城南工地"));
        shadowOf(day).clickMenuItem(R.id.save);
        Activity map = open(nextStarted());
        assertTrue(ResTest.shows(map, "2026-12-01的外勤地图"));
    }
}

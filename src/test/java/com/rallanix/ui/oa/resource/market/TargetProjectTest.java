package com.rallanix.ui.oa.resource.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.rallanix.R;
import com.rallanix.ui.oa.resource.MarketTest;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TargetProjectTest extends MarketTest {
    @Test
    public void aSearchedProjectIsClaimedThenApprovedAndFollowed() {
        Activity search = openMenu("办公", "目标项目", "项目查询");
        type(search, R.id.et_all_search, "滨江");
        clickText(search, "搜索");
        tap(ResTest.find(rowOf(search, "滨江大道改造工程"), "可申领"));
        Activity detail = open(nextStarted());
        shadowOf(detail).clickMenuItem(R.id.save);
        affirm();
        waitUntil(detail::isFinishing);

        Activity approval = openMenu("办公", "目标项目", "项目审批");
        shows(approval, "滨江大道改造工程");
        clickText(approval, "滨江大道改造工程");
        Activity tabs = open(nextStarted());
        shadowOf(tabs).clickMenuItem(R.id.save);
        Activity form = open(nextStarted());
        waitUntil(() -> form.findViewById(R.id.btn_pass).isShown());
        click(form, R.id.btn_pass);
        waitUntil(form::isFinishing);

        Activity mine = openMenu("办公", "目标项目", "我跟进的项目");
        assertNotNull(ResTest.find(rowOf(mine, "滨江大道改造工程"), "未提交"));
        clickText(mine, "滨江大道改造工程");
        shadowOf((Activity) open(nextStarted())).clickMenuItem(R.id.save); // 提交决策委员会, once the project is checked
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.affirm) != null);
        affirm();

        // the decision committee (融资 → 项目审批) finds it waiting, rejects it, and its 审批历史 tells who did and why
        Activity committee = openMenu("办公", "融资", "项目审批");
        assertNotNull(ResTest.find(rowOf(committee, "滨江大道改造工程"), "待审")); // the row's state reads stateColor's words
        rows(committee, 1); // the projects of the other tests, not sent, are not listed
        clickText(committee, "滨江大道改造工程");
        shadowOf((Activity) open(nextStarted())).clickMenuItem(R.id.save); // 立即审批
        Activity decision = open(nextStarted());
        ResTest.fill(decision, "审核意见", "资金未落实");
        click(decision, R.id.btn_reject);
        waitUntil(decision::isFinishing);
        Activity decided = openMenu("办公", "融资", "项目审批");
        assertNotNull(ResTest.find(rowOf(decided, "滨江大道改造工程"), "驳回"));
        clickText(decided, "滨江大道改造工程");
        shadowOf((Activity) open(nextStarted())).clickMenuItem(R.id.save); // 审批历史
        Activity history = open(nextStarted());
        for (String t : new String[]{"资金未落实", "张工", "未通过"}) shows(history, t);
        // not passed, it is sent again and waits for the committee once more
        Activity followed = openMenu("办公", "目标项目", "我跟进的项目");
        clickText(followed, "滨江大道改造工程");
        shadowOf((Activity) open(nextStarted())).clickMenuItem(R.id.save);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.affirm) != null);
        affirm();
        assertNotNull(ResTest.find(rowOf(openMenu("办公", "融资", "项目审批"), "滨江大道改造工程"), "待审"));

        // its 3200 万元 lies below a lower bound of 5000, and it lies in 北京市, not in a region picked in 广东省
        Activity narrowed = openMenu("办公", "目标项目", "我跟进的项目");
        shows(narrowed, "滨江大道改造工程");
        click(narrowed, R.id.tv_more);
        hinted(narrowed, "搜索中标金额下限").setText("5000");
        clickText(narrowed, "搜索");
        showsNone(narrowed);
        hinted(narrowed, "搜索中标金额下限").setText("1000");
        clickText(narrowed, "搜索");
        shows(narrowed, "滨江大道改造工程");
        tap(hinted(narrowed, "地区"));
        View areas = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String area : new String[]{"广东省", "广州市", "天河区", "确定"}) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            tap(ResTest.find(areas, area));
        }
        showsNone(narrowed);
    }

    /** A project saved from 我跟进的项目 in the company's province, with its construction company picked, is listed with the company's name;
     * followed by me (the follower that form fills in), its detail names me, and it is mine and not yet sent to the decision committee. */
    @Test
    public void aProjectEnteredInTheProvinceIsListedWithItsCompany() {
        click(openMenu("办公", "目标项目", "我跟进的项目"), R.id.tv_add); // the form in follow mode
        Activity form = open(nextStarted());
        pickIn(form, "企业名称", "示例施工集团");
        ResTest.fill(form, "项目名称", "城东综合管廊");
        ResTest.choose(form, "所属地区", "确定");
        assertEquals("张工", valueOf(form, "跟进人")); // sent as user_id alone
        ResTest.save(form);
        waitUntil(form::isFinishing);
        Activity list = openMenu("办公", "项目管理");
        assertNotNull(ResTest.find(rowOf(list, "城东综合管廊"), "示例施工集团"));
        clickText(list, "城东综合管廊");
        Activity detail = open(nextStarted());
        shows(detail, "施工单位：示例施工集团");
        shows(detail, "项目跟进人：张工");

        shows(openMenu("办公", "目标项目", "项目查询"), "城东综合管廊");
        assertNotNull(ResTest.find(rowOf(openMenu("办公", "目标项目", "我跟进的项目"), "城东综合管廊"), "未提交"));
    }

    /** A project won by a state-owned company from Guangdong counts beside the seeded one won by a local private company. */
    @Test
    public void theAnalysisCountsProjectsByRegionAndTheirWinnersAndListsThem() {
        Activity list = openMenu("办公", "项目管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        pickIn(form, "企业名称", "岭南建工集团");
        ResTest.fill(form, "项目名称", "城北快速路");
        ResTest.choose(form, "所属地区", "确定");
        ResTest.pickDate(form, "中标时间");
        ResTest.save(form);
        waitUntil(form::isFinishing);

        Activity analysis = openMenu("办公", "目标项目分析");
        shows(analysis, "北京市-市辖区-东城区");
        for (String count : new String[]{"本地企业中标数：1", "外地企业中标数：1", "本地国企中标数：0",
                "外地国企中标数：1", "本地民业中标数：1", "外地民业中标数：0"}) shows(analysis, count);
        clickText(analysis, "北京市-市辖区-东城区");
        Activity projects = open(nextStarted());
        View won = rowOf(projects, "城北快速路");
        assertNotNull(ResTest.find(won, "施工单位区域：广东省-广州市-天河区"));
        assertNotNull(ResTest.find(won, "施工单位性质：国有企业"));
        assertNotNull(ResTest.find(rowOf(projects, "滨江大道改造工程"), "施工单位性质：民营企业"));
    }

    /** An amount bound counts and lists projects by their 中标金额 as a number, a start day by their 中标时间 as a date. */
    @Test
    public void theAnalysisFiltersNarrowTheProjectsCountedAndListed() {
        Activity list = openMenu("办公", "项目管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        pickIn(form, "企业名称", "岭南建工集团");
        ResTest.fill(form, "项目名称", "城南环线");
        ResTest.choose(form, "所属地区", "确定");
        ResTest.pickDate(form, "中标时间");
        ResTest.fill(form, "中标金额(万元)", "800");
        ResTest.save(form);
        waitUntil(form::isFinishing);

        Activity analysis = openMenu("办公", "目标项目分析");
        shows(analysis, "北京市-市辖区-东城区");
        type(analysis, R.id.et_all_search, "1000");
        clickText(analysis, "搜索");
        shows(analysis, "项目总数：1"); // 滨江大道改造工程's 3200 alone: 800 is less than 1000
        clickText(analysis, "北京市-市辖区-东城区");
        Activity projects = open(nextStarted());
        shows(projects, "滨江大道改造工程");
        click(projects, R.id.tv_more);
        tap(hinted(projects, "中标开始时间"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // won today, not on the seeded project's 2026-10-08
        ResTest.settle(() -> ResTest.shows(projects, "城南环线") && !ResTest.shows(projects, "滨江大道改造工程"));
    }
}

package com.rallanix.ui.oa.resource.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class TargetProjectTest extends MarketTest {
    @Test
    public void aSearchedProjectIsClaimedThenApprovedAndFollowed() {
        Activity search = openMenu("办公", "目标项目", "项目查询");
        type(search, R.id.et_all_search, "滨江");
        clickText(search, "搜索");
        shows(search, "可申领");
        clickText(search, "可申领");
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
        shows(mine, "滨江大道改造工程");
        clickText(mine, "滨江大道改造工程");
    }

    @Test
    public void theAnalysisCountsProjectsByRegionAndListsThem() {
        Activity analysis = openMenu("办公", "目标项目分析");
        shows(analysis, "项目总数：1");
        clickText(analysis, "项目总数：1");
        shows(open(nextStarted()), "滨江大道改造工程");
    }
}

/*
 * Checks the old 立项管理 form and the project detail it feeds. The first test is refused with no
 * project chosen, then picks a marketing project whose address fills in, sets 李工 as manager and 张工
 * as auditor, saves, and finds the project under 未开工 in the hub's 立项信息. The second test changes a
 * project's state to 已开工 and sees the new state after a reload.
 */
package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;


import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.LiXiangXinXiActivity;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.ProjectApprovalActivity;

public class ProjectApprovalTest extends OldProjectTest {
    @Test
    public void aMarketingProjectIsSetUpWithItsManagerAndLocationAndThenListedAsNotStarted() {
        ProjectApprovalActivity form = openMenu("办公", "立项管理");
        // An empty form is refused first, and the toast names the missing project.
        click(form, R.id.tv_commit);
        assertEquals("请选择项目名称", toastText());

        click(form, R.id.tv_project_name);
        // Picking 滨江商务楼 fills in its address, which is checked before any other field is set.
        pick(form, "滨江商务楼");
        assertEquals("滨江大道9号", text(form, R.id.tv_project_address));
        click(form, R.id.tv_progect_manager);
        pick(form, "李工");
        // pickAuditor picks 张工, whom the detail must later show.
        pickAuditor(form, R.id.shenheren);
        type(form, R.id.et_design_unit, "市设计院");
        type(form, R.id.et_control_nunit, "华正监理");
        type(form, R.id.et_exploration_nunit, "地勘一队");
        type(form, R.id.et_progect_cost, "1000000");
        click(form, R.id.tv_commit);
        waitUntil(form::isFinishing);
        assertEquals("新增立项成功", toastText());

        // hub waits until the project appears in the 未开工 tab and the user's permissions have
        // loaded.
        ProjectActivity hub = hub("未开工", "滨江商务楼");
        entry(hub, "立项管理", "立项信息");
        LiXiangXinXiActivity detail = open(nextStarted());
        await(() -> shows(detail, "滨江商务楼") && shows(detail, "李工") && shows(detail, "未开工") && shows(detail, "张工") && shows(detail, "滨江大道9号"));
        assertEquals("1,200,000.00", text(detail, R.id.tv_direct_costs_budgtv)); // the budget the marketing project brought, saved as a number
    }

    @Test
    public void theDetailShowsTheProjectAndItsStateIsChanged() {
        ProjectActivity hub = hub("未开工", "滨河小区一期");
        entry(hub, "立项管理", "立项信息");
        LiXiangXinXiActivity detail = open(nextStarted());
        await(() -> shows(detail, "滨河小区一期") && shows(detail, "李工") && shows(detail, "未开工"));
        // The test expects the second of two taps on the left title button to report no change
        // while the status is untouched; the next pair of taps, with 已开工 chosen between them,
        // saves it.
        click(detail, R.id.tv_project_title_left);
        click(detail, R.id.tv_project_title_left);
        assertEquals("项目状态没有变更", toastText());

        click(detail, R.id.tv_project_title_left);
        click(detail, R.id.tv_project_status);
        clickPopup("已开工");
        click(detail, R.id.tv_project_title_left);
        waitUntil(() -> "修改项目状态成功".equals(toastText()));

        entry(hub, "立项管理", "立项信息");
        LiXiangXinXiActivity again = open(nextStarted());
        await(() -> shows(again, "已开工"));
    }
}

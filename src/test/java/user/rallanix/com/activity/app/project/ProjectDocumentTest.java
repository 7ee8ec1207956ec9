/*
 * Covers the project's documents and construction reports in the old screens. The first test runs
 * six document kinds through the same steps. For each kind the add form must show the project's
 * fields and refuse an empty submit with that kind's toast; the form is then saved with 李工 as
 * approver and reopened with the same project fields. Afterwards 李工 agrees to the design change
 * with a comment and a reply, and another project lists none of these documents. The other tests
 * write a daily report, then a weekly and a monthly one, and find each in its list after a reload.
 */
package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rallanix.module.main.ShellTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.zhiliangguanli.AddDailyConstructionActivity;
import user.rallanix.com.activity.app.project.activity.zhiliangguanli.ShiGongRiBaoActivity;
import user.rallanix.com.activity.app.project.activity.zhiliangguanli.WeeklyConstructionActivity;

public class ProjectDocumentTest extends OldProjectTest {
    @Test
    public void eachDocumentOfTheProjectIsSavedListedForItAloneOpenedAndDecidedByItsApprover() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        // the project's title, manager, four units and planned dates, as the form shows them (the dates where it has them)
        int[] project = {R.id.tv_project_name, R.id.tv_project_manager, R.id.tv_construction_unit, R.id.tv_design_units, R.id.tv_supervision_units,
                R.id.tv_exploration_unit, R.id.tv_program_start_date, R.id.tv_jihuajungongriqi};
        // Day fields take the text 3 wherever a kind's form has them.
        int[] days = {R.id.tv_program_start_date, R.id.tv_yitinggongtianshu};
        // Date fields are picked only where present, since each kind's form has its own subset of
        // them.
        int[] dates = {R.id.tv_shijikaigongsiqi, R.id.tv_kaigongriqi, R.id.tv_fugongriqi, R.id.tv_shoudaoriqi, R.id.tv_huifuriqi, R.id.tv_qiangzhengriqi};
        // Each pair holds the kind's hub entry and the toast its empty form must raise.
        String[][] kinds = {{"开工报告", "请选择开工日期"}, {"停工报告", "请输入停工天数"}, {"复工报告", "请选择开工日期"},
                {"工作联系单", "请输入联系单名称"}, {"设计变更", "请输入变更名称"}, {"施工签证", "请输入签证名称"}};
        for (String[] k : kinds) {
            String kind = k[0];
            entry(hub, "资料管理", kind);
            Activity list = open(nextStarted());
            click(list, R.id.iv_three);
            Activity add = open(nextStarted());
            // The form is read only after all of the project's fields have loaded into it.
            await(() -> shows(add, "科技园二号楼") && shows(add, "李工") && shows(add, "科创城投") && shows(add, "市建筑设计院")
                    && shows(add, "华正监理") && shows(add, "地勘一队"));
            Map<Integer, String> shown = new HashMap<>();
            // Only the project fields this form has are recorded, so the detail can be compared
            // with exactly those.
            for (int id : project) if (add.findViewById(id) != null) shown.put(id, text(add, id));
            click(add, R.id.tv_commit);
            assertEquals(k[1], toastText());
            for (int id : days) if (add.findViewById(id) != null) ((TextView) add.findViewById(id)).setText("3");
            for (int id : dates) if (add.findViewById(id) != null) pickDate(add, id);
            type(add, R.id.et_report_title, kind + "甲");
            ((TextView) add.findViewById(R.id.tv_context)).setText("按监理要求");
            staff(add, add.findViewById(R.id.et_shenheren), "李工");
            click(add, R.id.tv_commit);
            waitUntil(add::isFinishing);

            entry(hub, "资料管理", kind);
            Activity again = open(nextStarted());
            await(() -> shows(again, kind + "甲"));
            user.rallanix.com.activity.OldTest.shows(again, kind + "甲"); // lays the rows out to be tapped
            tapRow(again, kind + "甲");
            Activity detail = open(nextStarted());
            await(() -> shows(detail, kind + "甲"));
            // The kind serves as the assertion message, so a mismatch names the document kind that
            // failed.
            for (int id : project) if (detail.findViewById(id) != null) assertEquals(kind, shown.get(id), text(detail, id));
            waitUntil(() -> "李工".equals(text(detail, R.id.tv_shenheren))); // the approver picked
            assertEquals("张工", text(detail, R.id.tv_chuangjianren)); // the user who wrote it
        }
        // 李工 agrees to the design change in 公共审核 with a comment of his own: the row leaves his list, its writer's detail lists the comment
        Activity jump = open(ShellTest.loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        // li, the screen opened after choosing the company, is kept so the audit list can be
        // reopened from it after the decision.
        Activity li = open(nextStarted()), audits = old(li, "资源、采购与监管（旧版）", "公共审核");
        tapRow(audits, "设计变更甲待审核");
        Activity decide = open(nextStarted());
        // agree is clicked only once it is laid out with a nonzero width and height.
        waitUntil(() -> {
            View agree = decide.findViewById(R.id.agree);
            return agree != null && agree.isShown() && agree.getWidth() > 0 && agree.getHeight() > 0;
        });
        type(decide, R.id.auditContext, "按图施工");
        click(decide, R.id.agree);
        waitUntil(() -> "提交审核成功".equals(toast()));
        click(decide, R.id.commit); // the reply box now in its place
        // An empty reply is refused before the reply text is typed.
        assertEquals("请输入内容", toast());
        type(decide, R.id.remark, "请附变更图纸");
        click(decide, R.id.commit);
        waitUntil(() -> "提交回复成功".equals(toast()));
        Activity again = old(li, "资源、采购与监管（旧版）", "公共审核");
        // Waiting for 施工签证甲, which is still pending, shows the list has reloaded before 设计变更甲 is
        // asserted gone.
        waitUntil(() -> shows(again, "施工签证甲待审核"));
        assertFalse(shows(again, "设计变更甲待审核"));
        entry(hub("已开工", "科技园二号楼"), "资料管理", "设计变更");
        Activity mine = open(nextStarted());
        await(() -> user.rallanix.com.activity.OldTest.shows(mine, "设计变更甲"));
        tapRow(mine, "设计变更甲");
        Activity written = open(nextStarted());
        // The writer's detail must show both the approver's comment and the reply.
        await(() -> user.rallanix.com.activity.OldTest.shows(written, "按图施工") && user.rallanix.com.activity.OldTest.shows(written, "请附变更图纸"));
        // another project lists none of them
        entry(hub("未开工", "滨河小区一期"), "资料管理", "开工报告");
        Activity other = open(nextStarted());
        waitUntil(() -> !shows(other, "开工报告甲"));
    }

    @Test
    public void aDailyConstructionReportIsWrittenAndListed() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        // A null child makes entry tap the 质量管理 group itself, which opens the report list with no
        // child entry.
        entry(hub, "质量管理", null);
        ShiGongRiBaoActivity reports = open(nextStarted());
        click(reports, R.id.search);
        AddDailyConstructionActivity add = open(nextStarted());
        click(add, R.id.tv_commit);
        // Weather is checked first, so the empty form is refused with a toast naming it.
        assertEquals("请选择天气情况", toastText());

        click(add, R.id.weather);
        clickPopup("晴");
        type(add, R.id.constructionNo, "3号楼");
        type(add, R.id.progressReport, "主体封顶");
        type(add, R.id.qualityCheckReport, "混凝土强度合格");
        type(add, R.id.fieldCoordinationReport, "监理到场");
        type(add, R.id.materialEquipmentApproachRecord, "塔吊进场");
        click(add, R.id.tv_commit);
        waitUntil(add::isFinishing);

        entry(hub, "质量管理", null);
        ShiGongRiBaoActivity again = open(nextStarted());
        await(() -> shows(again, "混凝土强度合格"));
    }

    @Test
    public void aWeeklyThenAMonthlyReportIsWrittenAndListedInItsTab() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        // the reports left before their lists have come
        entry(hub, "质量管理", null);
        Intent leaving = nextStarted();
        // The report screen is built and left before its lists have come, all while the server's
        // monitor is held; the loop below then reopens it normally.
        synchronized (server) { // the server answers once the screen is left
            ActivityController<ShiGongRiBaoActivity> left = Robolectric.buildActivity(ShiGongRiBaoActivity.class, leaving).setup();
            left.get().onBackPressed();
            left.pause().stop().destroy();
        }
        // Tabs 1 and 2 are each selected before adding and again after the reload, so each report
        // is looked for in the tab it was written from.
        for (int tab = 1; tab <= 2; tab++) {
            // The finished-task text carries the tab number, 第1期完成 and then 第2期完成, so one tab's
            // report cannot satisfy the other tab's check.
            String done = "第" + tab + "期完成";
            entry(hub, "质量管理", null);
            ShiGongRiBaoActivity reports = open(nextStarted());
            ((ViewPager) reports.findViewById(R.id.pager)).setCurrentItem(tab);
            click(reports, R.id.search);
            WeeklyConstructionActivity add = open(nextStarted());
            type(add, R.id.finishedTask, done);
            type(add, R.id.workSummary, "进度正常");
            type(add, R.id.workPlan, "砌体施工");
            click(add, R.id.tv_commit);
            waitUntil(add::isFinishing);

            entry(hub, "质量管理", null);
            ShiGongRiBaoActivity again = open(nextStarted());
            ((ViewPager) again.findViewById(R.id.pager)).setCurrentItem(tab);
            await(() -> shows(again, done));
        }
    }
}

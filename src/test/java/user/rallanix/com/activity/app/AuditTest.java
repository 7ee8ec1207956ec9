/*
 * Tests of the old audit lists, each opened through the old section's leaf. A record awaiting
 * audit starts the detail screen of its table with its record id. There the auditor types a
 * comment and rejects the record, and it leaves the list. A report awaiting review opens the log
 * detail in audit mode. The third test writes a log as a second account and then finds it in the
 * default user's report audit under today's date.
 */
package user.rallanix.com.activity.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallanix.module.main.ShellTest;

import org.junit.Test;

import java.time.LocalDate;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.OfficeTest;

public class AuditTest extends OldSectionTest {
    @Test
    public void aRecordAwaitingAuditOpensTheFilledDetailOfItsTableWhereItsAuditorDecides() {
        Activity list = old("公共审核");
        waitUntil(() -> find(list.getWindow().getDecorView(), "设计变更待审核") != null);
        clickText(list, "设计变更待审核");
        Intent detail = nextStarted();
        assertEquals("user.rallanix.com.activity.app.project.activity.ziliaoguanli.SheJiBianGengDetailActivity",
                detail.getComponent().getClassName());
        // This list passes the record id as a string, while the report list passes it as an int.
        assertEquals("905", detail.getStringExtra("recordId"));
        // the seeded design change opens filled, and its auditor 张工 rejects it with a comment in its decision box
        Activity change = open(detail);
        waitUntil(() -> shows(change, "外墙保温材料变更"));
        assertEquals("市建筑设计院 张三", text(change, R.id.tv_design_units) + " " + text(change, R.id.tv_chuangjianren));
        // The test types and rejects only once the decision buttons are shown with a nonzero size.
        waitUntil(() -> {
            View agree = change.findViewById(R.id.agree);
            return agree != null && agree.isShown() && agree.getWidth() > 0 && agree.getHeight() > 0;
        });
        type(change, R.id.auditContext, "请附保温材料检测报告");
        click(change, R.id.reject);
        // The shared Toast is polled until it carries the commit message.
        waitUntil(() -> "提交审核成功".equals(toast()));
        Activity again = old("公共审核");
        waitUntil(() -> shows(again, "钢材采购合同待审核"));
        // The rejected record is gone, while another record still awaits audit.
        assertFalse(shows(again, "设计变更待审核"));
    }

    @Test
    public void aReportAwaitingReviewOpensTheLogForAudit() {
        Activity list = old("报表审核");
        waitUntil(() -> find(list.getWindow().getDecorView(), "李工的日报待审阅") != null);
        clickText(list, "李工的日报待审阅");
        Intent detail = nextStarted();
        assertEquals("user.rallanix.com.activity.office.log.MyLogDetailActivity", detail.getComponent().getClassName());
        assertEquals(14004, detail.getIntExtra("recordId", 0));
        assertEquals(true, detail.getBooleanExtra("isAudit", false));
        Activity log = open(detail);
        waitUntil(() -> "二层模板安装".equals(text(log, R.id.finished)));
        assertEquals("李工", text(log, R.id.userName));
    }

    @Test
    public void aDailyLogThatLiSendsToZhangShowsInZhangsReportAuditAndOpensThere() {
        // The log is written as a second account; old below logs in again as the default user, who
        // reviews it.
        Activity jump = open(ShellTest.loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        OfficeTest.writeLog(open(nextStarted()), "拆除二层模板");
        Activity list = old("报表审核");
        String today = LocalDate.now().toString();
        // The log's row is found by today's date in ISO form.
        waitUntil(() -> shows(list, today));
        tapRow(list, today);
        Activity log = open(nextStarted());
        waitUntil(() -> "拆除二层模板".equals(text(log, R.id.finished)));
    }
}

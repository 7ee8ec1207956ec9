package user.rallanix.com.activity.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import user.rallanix.com.R;

public class AuditTest extends OldSectionTest {
    @Test
    public void aRecordAwaitingAuditOpensTheDetailScreenOfItsTable() {
        Activity list = old("公共审核");
        waitUntil(() -> find(list.getWindow().getDecorView(), "设计变更待审核") != null);
        clickText(list, "设计变更待审核");
        Intent detail = nextStarted();
        assertEquals("user.rallanix.com.activity.app.project.activity.ziliaoguanli.SheJiBianGengDetailActivity",
                detail.getComponent().getClassName());
        assertEquals("905", detail.getStringExtra("recordId"));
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
}

package user.rallanix.com.part14;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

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
}

package user.rallanix.com.part14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import user.rallanix.com.R;

public class SupervisionTest extends OldSectionTest {
    @Test
    public void aSupervisionRequestWantsACompanyThenItsProjectIsAmongMySupervised() {
        Activity apply = old("监管申请");
        click(apply, R.id.tv_commit);
        assertEquals("请先选择监管企业", toast());
        pick(apply, R.id.tv_supervisionEnterprise, "示例监理", "示例监理公司");
        pick(apply, R.id.tv_supervisionEnterpriseProject, "示例监管", "示例监管项目");
        click(apply, R.id.tv_commit);
        waitUntil(apply::isFinishing);
        assertEquals("新增监督成功,请等待该企业验证", toast());
        Activity mine = old("我的监管");
        waitUntil(() -> find(mine.getWindow().getDecorView(), "示例监理公司") != null);
        tapRow(mine, "示例监理公司");
        Activity projects = open(nextStarted());
        waitUntil(() -> find(projects.getWindow().getDecorView(), "示例监管项目") != null);
    }

    /** Opens the picker, searches, taps the row and hands its result back to the form. */
    private static void pick(Activity form, int field, String search, String row) {
        click(form, field);
        Intent asked = nextStarted();
        Activity picker = open(asked);
        type(picker, R.id.searchContent, search);
        click(picker, R.id.search);
        waitUntil(() -> find(picker.getWindow().getDecorView(), row) != null);
        clickText(picker, "选择");
        assertTrue(picker.isFinishing());
        ShadowActivity s = shadowOf(picker);
        shadowOf(form).receiveResult(asked, s.getResultCode(), s.getResultIntent());
    }
}

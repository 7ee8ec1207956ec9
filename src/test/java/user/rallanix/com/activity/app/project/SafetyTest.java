package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.SecurityActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AddSecurityCheckActivity;
import user.rallanix.com.activity.app.project.bean.CwaGroupListBean;

public class SafetyTest extends OldProjectTest {
    @Test
    public void aSafetyCheckIsSavedAndListed() {
        SecurityActivity list = openMenu("办公", "安全检查");
        click(list, R.id.iv_add);
        clickPopup("安全检查");
        Intent addIntent = nextStarted();
        AddSecurityCheckActivity add = open(addIntent);
        tap(add, R.id.tv_commit);
        assertEquals("请输入检查项目", toastText());

        type(add, R.id.et_checkObject, "脚手架");
        type(add, R.id.et_checkResult, "合格");
        ((TextView) add.findViewById(R.id.et_checkDate)).setText("2026-12-17");
        CwaGroupListBean.ReturnDataBean group = new CwaGroupListBean.ReturnDataBean();
        group.cgId = 1;
        group.groupName = "木工班";
        tap(add, R.id.tv_groupId);
        shadowOf(add).receiveResult(nextStarted(), 102, new Intent().putExtra("Result", group));
        pickAuditor(add, R.id.tv_shenheren);
        tap(add, R.id.tv_commit);
        waitUntil(add::isFinishing);

        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        await(() -> shows(list, "脚手架"));
    }

    @Test
    public void aDisclosureARectificationAndAnAccidentAreSavedAndListed() {
        ProjectActivity hub = hub("科技园二号楼");
        int[] texts = {R.id.et_employeeids, R.id.et_confirmContext, R.id.et_changeResult, R.id.et_estimateLevel, R.id.et_checker, R.id.et_estimateAmount,
                R.id.et_confirmDate, R.id.et_changeDate, R.id.et_reCheckDate, R.id.et_accidentDate};
        Object[][] kinds = {{"安全交底", R.id.et_confirmName, R.id.tv_groupId, R.id.shenheren},
                {"安全整改", R.id.et_changeObject, R.id.tv_groupId, R.id.tv_shenheren}, {"安全事故", R.id.et_accidentTitle, R.id.tv_banzu, R.id.shenheren}};
        CwaGroupListBean.ReturnDataBean group = new CwaGroupListBean.ReturnDataBean();
        group.cgId = 1;
        group.groupName = "木工班";
        for (Object[] k : kinds) {
            entry(hub, "安全管理", (String) k[0]);
            Activity list = open(nextStarted());
            tap(list, R.id.iv_three);
            Activity add = open(nextStarted());
            for (int id : texts) if (add.findViewById(id) != null) ((TextView) add.findViewById(id)).setText(id == R.id.et_estimateAmount ? "800" : "2026-12-21");
            type(add, (int) k[1], k[0] + "甲");
            tap(add, (int) k[2]);
            shadowOf(add).receiveResult(nextStarted(), 102, new Intent().putExtra("Result", group));
            pickAuditor(add, (int) k[3]);
            tap(add, R.id.tv_commit);
            waitUntil(add::isFinishing);

            entry(hub, "安全管理", (String) k[0]);
            Activity again = open(nextStarted());
            await(() -> shows(again, k[0] + "甲"));
        }
    }
}

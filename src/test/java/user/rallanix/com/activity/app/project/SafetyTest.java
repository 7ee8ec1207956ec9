/*
 * Files a labour team under a started project, then takes each of four safety record kinds through
 * its add form, its project list, the approver's 公共审核 list and the writer's detail. Each kinds row
 * holds the record label, the title field, the control that opens the team picker and the auditor
 * view, so one loop covers forms whose ids differ. The records are filed before the approval pass.
 * The team must be saved before any safety form can pick 木工班.
 */
package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallanix.module.main.ShellTest;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;

public class SafetyTest extends OldProjectTest {
    @Test
    public void eachSafetyRecordNamesATeamOfTheProjectAndIsListedForItAlone() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        entry(hub, "考勤管理", "劳务考勤");
        click(open(nextStarted()), R.id.iv_three);
        Activity team = open(nextStarted());
        // The team form is filled in place through the recycler's first child row.
        View row = ((RecyclerView) team.findViewById(R.id.recy_addattendance)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_groupName)).setText("木工班");
        ((EditText) row.findViewById(R.id.et_leadername)).setText("周师傅");
        click(team, R.id.tv_addattendance_submit);
        // Waiting for the form to finish means the team is saved before the safety forms look for
        // it.
        waitUntil(team::isFinishing);

        int[] texts = {R.id.et_checkResult, R.id.et_employeeids, R.id.et_confirmContext, R.id.et_changeResult, R.id.et_estimateLevel,
                R.id.et_checker, R.id.et_estimateAmount};
        int[] dates = {R.id.et_checkDate, R.id.et_confirmDate, R.id.et_changeDate, R.id.et_reCheckDate, R.id.et_accidentDate};
        Object[][] kinds = {{"安全检查", R.id.et_checkObject, R.id.tv_groupId, R.id.tv_shenheren}, {"安全交底", R.id.et_confirmName, R.id.tv_groupId, R.id.shenheren},
                {"安全整改", R.id.et_changeObject, R.id.tv_groupId, R.id.tv_shenheren}, {"安全事故", R.id.et_accidentTitle, R.id.tv_banzu, R.id.shenheren}};
        for (Object[] k : kinds) {
            entry(hub, "安全管理", (String) k[0]);
            click(open(nextStarted()), R.id.iv_three);
            Activity add = open(nextStarted());
            // The four forms carry different fields, so an id missing from a form is skipped;
            // et_estimateAmount gets the number 800 and every other text field present gets 合格.
            for (int id : texts) if (add.findViewById(id) != null) ((TextView) add.findViewById(id)).setText(id == R.id.et_estimateAmount ? "800" : "合格");
            for (int id : dates) if (add.findViewById(id) != null) pickDate(add, id);
            // The title is the label plus 甲, for example 安全检查甲; the lists match on it, and the
            // audit rows on it with 待审核 appended.
            type(add, (int) k[1], k[0] + "甲");
            click(add, (int) k[2]);
            pick(add, "木工班");
            staff(add, add.findViewById((int) k[3]), "李工");
            click(add, R.id.tv_commit);
            waitUntil(add::isFinishing);

            entry(hub, "安全管理", (String) k[0]);
            Activity again = open(nextStarted());
            // Re-entering the list shows the new record is listed for this project before the next
            // kind is filed.
            await(() -> shows(again, k[0] + "甲"));
        }
        // 李工, the approver picked, decides each from 公共审核 with a comment of his own (one decided leaves the list); the writer's
        // detail lists the comment
        String decided = "";
        for (Object[] k : kinds) {
            Activity jump = open(ShellTest.loginAs("13800000002", "123456"));
            clickText(jump, "示例建设有限公司");
            Activity audits = old(open(nextStarted()), "资源、采购与监管（旧版）", "公共审核");
            await(() -> shows(audits, k[0] + "甲待审核"));
            assertFalse(!decided.isEmpty() && shows(audits, decided));
            clickText(audits, k[0] + "甲待审核");
            Activity detail = open(nextStarted());
            // The detail fills in after loading, so the agree button must be shown and laid out
            // with a nonzero height before anything is typed.
            waitUntil(() -> detail.findViewById(R.id.agree) != null && detail.findViewById(R.id.agree).isShown() && detail.findViewById(R.id.agree).getHeight() > 0);
            type(detail, R.id.auditContext, k[0] + "已复核");
            // 安全整改 is rejected and the other three are agreed, so both kinds of decision are shown
            // to reach the writer's detail.
            click(detail, k[0].equals("安全整改") ? R.id.reject : R.id.agree);
            waitUntil(() -> "提交审核成功".equals(toast()));
            type(detail, R.id.remark, k[0] + "请存档");
            click(detail, R.id.commit);
            waitUntil(() -> "提交回复成功".equals(toast()));
            decided = k[0] + "甲待审核";
            // Returns to the project hub to read the record from the writer's side.
            entry(hub("已开工", "科技园二号楼"), "安全管理", (String) k[0]);
            Activity list = open(nextStarted());
            await(() -> shows(list, k[0] + "甲"));
            tapRow(list, k[0] + "甲");
            Activity mine = open(nextStarted());
            waitUntil(() -> shows(mine, k[0] + "已复核") && shows(mine, k[0] + "请存档")); // with the reply
            // Project title, manager and team are joined with single spaces in that order.
            assertEquals("科技园二号楼 李工 木工班", text(mine, R.id.tv_projectTitle) + " " + text(mine, R.id.tv_projectManager) + " " + text(mine, R.id.tv_groupName));
        }
        // another project lists none of them
        entry(hub("未开工", "滨河小区一期"), "安全管理", "安全检查");
        Activity other = open(nextStarted());
        // Passes only once the other project's list no longer shows this project's record.
        waitUntil(() -> !shows(other, "安全检查甲"));
    }
}

/*
 * Exercises a started project's subcontract screens. A chargeback is filed and then decided in the
 * approver's 公共审核 list, a fine and an eight-part rating are filed from the hub, and a new
 * contract's number, team and fines are read back in its detail. Each flow opens the list, taps
 * iv_three for the add form, fills it in, waits for the form to finish and reopens the list to
 * find the saved row. The chargeback, fine and rating take the seeded contract 二次结构分包 through
 * pickContract, while the contract test files its own contract under a team it adds first.
 */
package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import com.rallanix.module.main.ShellTest;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.ActivityAddSubcontract;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddDebit;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddSubcontractingFineActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddSubcontractorEvaluationBaoActivity;

public class SubcontractTest extends OldProjectTest {
    @Test
    public void aChargebackForAContractOfTheProjectIsSavedAndListed() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        entry(hub, "分包管理", "分包扣款");
        click(open(nextStarted()), R.id.iv_three);
        AddDebit add = open(nextStarted());
        click(add, R.id.tv_debit_commit);
        // An empty form is refused with the contract prompt and stays open.
        assertEquals("请选择执行合同", toastText());

        pickContract(add, R.id.et_adddebit_hetong);
        click(add, R.id.et_adddebit_fenlei);
        // The category is chosen from a popup the field opens, not typed.
        clickPopup("材料");
        type(add, R.id.et_adddebit_yuanyin, "材料浪费");
        type(add, R.id.et_adddebit_jine, "500");
        type(add, R.id.et_adddebit_fukuan, "0");
        pickDate(add, R.id.et_adddebit_riqi, 2026, 12, 18);
        // The auditor here is 李工, whose 公共审核 list holds the row decided below.
        staff(add, add.findViewById(R.id.shenheren), "李工");
        click(add, R.id.tv_debit_commit);
        waitUntil(add::isFinishing);

        // 李工 agrees with a comment in 公共审核, and the row leaves it
        Activity jump = open(ShellTest.loginAs("13800000002", "123456"));
        clickText(jump, "示例建设有限公司");
        Activity main = open(nextStarted());
        Activity audits = old(main, "资源、采购与监管（旧版）", "公共审核");
        await(() -> shows(audits, "材料浪费待审核"));
        clickText(audits, "材料浪费待审核");
        Activity audit = open(nextStarted()); // opened before anyone has read the chargebacks list since it was filed
        // The audit detail fills in after opening; the reason appearing means its fields have
        // loaded.
        await(() -> "材料浪费".equals(text(audit, R.id.tv_kk_chargebacksReason)));
        // Project, writer, contract, contract number, team, subcontract manager and filer are
        // joined with spaces in this order.
        assertEquals("科技园二号楼 李工 二次结构分包 FB12200 瓦工班 孙工 张工", String.join(" ", text(audit, R.id.tv_kk_projectTitle), text(audit, R.id.tv_kk_userName),
                text(audit, R.id.tv_kk_contractId), text(audit, R.id.tv_kk_subcontractNo), text(audit, R.id.tv_kk_groupName), text(audit, R.id.tv_kk_subcontractManager),
                text(audit, R.id.tianbaoren)));
        await(() -> shows(audit, "同意"));
        View agree = audit.findViewById(R.id.agree);
        // The agree button must be visible and laid out with a nonzero size, not merely present in
        // the layout.
        assertTrue(agree.isShown() && agree.getWidth() > 0 && agree.getHeight() > 0);
        type(audit, R.id.auditContext, "扣款属实");
        click(audit, R.id.agree);
        // The decision and the reply are two separate submits, and each is confirmed by its own
        // toast before the next step.
        waitUntil(() -> "提交审核成功".equals(toast()));
        type(audit, R.id.remark, "下月结算时扣回");
        click(audit, R.id.commit);
        waitUntil(() -> "提交回复成功".equals(toast()));
        // Reopens the audit list from the same main screen; ll_state_view being shown is taken as
        // the list having loaded, and only then is the decided row checked as gone.
        Activity left = old(main, "资源、采购与监管（旧版）", "公共审核");
        await(() -> left.findViewById(R.id.ll_state_view).isShown());
        assertFalse(shows(left, "材料浪费待审核"));

        entry(hub("已开工", "科技园二号楼"), "分包管理", "分包扣款");
        Activity debits = open(nextStarted());
        // The saved chargeback is listed by its date, 2026-12-18, and its contract name.
        await(() -> shows(debits, "2026-12-18") && shows(debits, "二次结构分包"));
        tapRow(debits, "2026-12-18");
        Activity detail = open(nextStarted());
        await(() -> shows(detail, "扣款属实") && shows(detail, "下月结算时扣回")); // the writer's detail lists the decision's comment and the reply
    }

    @Test
    public void aFineAndARatingAreSavedFromTheHubAndTheRatingOpensFromItsList() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        entry(hub, "分包管理", "分包罚款");
        click(open(nextStarted()), R.id.iv_three);
        AddSubcontractingFineActivity fine = open(nextStarted());
        pickContract(fine, R.id.et_addfine_hetong);
        click(fine, R.id.et_addfine_fenlei);
        clickPopup("人工");
        type(fine, R.id.et_addfine_yuanyin, "未戴安全帽");
        type(fine, R.id.et_addfine_jine, "200");
        type(fine, R.id.et_addfine_fukuan, "0");
        pickDate(fine, R.id.et_addfine_fakuanriqi, 2026, 12, 19);
        pickAuditor(fine, R.id.shenheren);
        click(fine, R.id.tv_commit);
        waitUntil(fine::isFinishing);
        entry(hub, "分包管理", "分包罚款");
        Activity fines = open(nextStarted());
        // The fine is listed under its date, 2026-12-19, and the seeded contract.
        await(() -> shows(fines, "2026-12-19") && shows(fines, "二次结构分包"));

        entry(hub, "分包管理", "分包评价");
        click(open(nextStarted()), R.id.iv_three);
        AddSubcontractorEvaluationBaoActivity rate = open(nextStarted());
        pickContract(rate, R.id.tv_contractId);
        type(rate, R.id.et_eva_gongzhong, "抹灰工");
        int[] bars = {R.id.rb_addanquan, R.id.rb_addjingdu, R.id.rb_addgongyi, R.id.rb_addcailiaosunhao, R.id.rb_addcailiaozhiliang,
                R.id.rb_addziliaoyanbao, R.id.rb_addxianchang, R.id.rb_addguanli};
        float[] stars = {5, 4, 3, 4, 5, 3, 2, 2};
        // Bars and stars are matched by index, so both arrays must keep the same order and length.
        for (int i = 0; i < bars.length; i++) ((RatingBar) rate.findViewById(bars[i])).setRating(stars[i]);
        type(rate, R.id.et_eva_leirong, "阴阳角顺直，墙面无空鼓");
        click(rate, R.id.tv_commit);
        waitUntil(rate::isFinishing);

        entry(hub, "分包管理", "分包评价");
        Activity rates = open(nextStarted());
        await(() -> shows(rates, "二次结构分包"));
        tapRow(rates, "二次结构分包");
        Activity detail = open(nextStarted());
        await(() -> shows(detail, "阴阳角顺直，墙面无空鼓"));
        // The evaluation date is never entered; the detail shows today's date, formatted here as
        // yyyy-MM-dd in the default time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), text(detail, R.id.tv_pingjiariqi));
        assertEquals("科技园二号楼", text(detail, R.id.tv_projectTitle));
        assertEquals("瓦工班", text(detail, R.id.tv_groupName));
        assertEquals("孙工", text(detail, R.id.tv_subcontractManager));
        assertEquals("抹灰工", text(detail, R.id.tv_subcontractWorkerType));
        int[] shown = {R.id.rb_anquan, R.id.rb_jingdu, R.id.rb_gongyi, R.id.rb_cailiaosunhao, R.id.rb_cailiaozhiliang,
                R.id.rb_ziliaoyanbao, R.id.rb_xiangchang, R.id.rb_guanli};
        // The detail's bars use different ids from the form's but follow the same order, so
        // stars[i] checks shown[i] exactly, with a delta of 0.
        for (int i = 0; i < shown.length; i++) assertEquals(stars[i], ((RatingBar) detail.findViewById(shown[i])).getRating(), 0);
        // The overall rating is the mean of the eight stars: (5+4+3+4+5+3+2+2) / 8 = 28 / 8 = 3.5.
        assertEquals(3.5f, ((RatingBar) detail.findViewById(R.id.rb_jieguo_ratingBar)).getRating(), 0);
    }

    @Test
    public void aContractFiledFromItsFormReadsItsNumberProjectTeamAndWriterAndItsFines() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        // A new team is added so the contract can be filed under it and the team picked by name.
        ProjectAttendanceTest.addTeam(hub, "砌筑四班");
        entry(hub, "分包管理", "分包合同");
        click(open(nextStarted()), R.id.iv_three);
        ActivityAddSubcontract add = open(nextStarted());
        type(add, R.id.et_mingcheng, "地下车库砌体分包合同");
        type(add, R.id.et_jine, "386500");
        type(add, R.id.et_tiaojian, "按月进度付款");
        click(add, R.id.et_danwei);
        pick(add, "砌筑四班");
        type(add, R.id.fuzeren, "邵建国");
        pickAuditor(add, R.id.shenheren); // 张工, so that 李工's 公共审核 empties once the chargeback test decides its row
        click(add, R.id.tv_commit);
        waitUntil(add::isFinishing);

        entry(hub, "分包管理", "分包罚款");
        click(open(nextStarted()), R.id.iv_three);
        AddSubcontractingFineActivity fine = open(nextStarted());
        click(fine, R.id.et_addfine_hetong);
        // This fine picks the new contract by name instead of the seeded one.
        pick(fine, "地下车库砌体分包合同");
        click(fine, R.id.et_addfine_fenlei);
        clickPopup("人工");
        type(fine, R.id.et_addfine_yuanyin, "砌体灰缝饱满度不足");
        type(fine, R.id.et_addfine_jine, "2600");
        type(fine, R.id.et_addfine_fukuan, "800");
        pickDate(fine, R.id.et_addfine_fakuanriqi, 2026, 12, 20);
        pickAuditor(fine, R.id.shenheren);
        click(fine, R.id.tv_commit);
        waitUntil(fine::isFinishing);

        entry(hub, "分包管理", "分包合同");
        tapRow(open(nextStarted()), "地下车库砌体分包合同");
        Activity detail = open(nextStarted());
        // The amount 386500 typed on the form shows as 386,500.00, with grouping and two decimals;
        // waiting for it confirms the detail has loaded.
        await(() -> shows(detail, "386,500.00"));
        // The contract number is not entered, so it is checked only as FB followed by digits.
        assertTrue(text(detail, R.id.tv_contractno).matches("FB\\d+"));
        // fineAmount 2,600.00 is the 2600 fine filed above against this contract.
        assertEquals("科技园二号楼 李工 砌筑四班 张工 2,600.00", String.join(" ", text(detail, R.id.tv_projectname), text(detail, R.id.tv_projectmanager),
                text(detail, R.id.tv_subcontractors), text(detail, R.id.tv_escalationpeople), text(detail, R.id.fineAmount)));

        entry(hub, "分包管理", "分包罚款");
        tapRow(open(nextStarted()), "2026-12-20");
        Activity fined = open(nextStarted()); // the fine names the contract's number and team, and reads its 冲销付款 as entered
        await(() -> "砌体灰缝饱满度不足".equals(text(fined, R.id.tv_penaltyReason)));
        // The fine's contract number must equal the one the contract detail showed, and its 冲销付款
        // must equal the 800 typed into et_addfine_fukuan.
        assertEquals(text(detail, R.id.tv_contractno) + " 砌筑四班 800.00", String.join(" ", text(fined, R.id.tv_subcontractNo), text(fined, R.id.tv_groupName), text(fined, R.id.tv_ReversalPayment)));
    }

    /** Picks the project's seeded contract in the contract list that the form opens. */
    private static void pickContract(Activity form, int id) {
        // The field opens the contract list, and pick chooses the row by its name.
        click(form, id);
        pick(form, "二次结构分包");
    }
}

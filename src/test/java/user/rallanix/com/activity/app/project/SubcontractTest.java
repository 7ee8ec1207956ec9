package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.SubPackageActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddDebit;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddSubcontractingFineActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddSubcontractorEvaluationBaoActivity;
import user.rallanix.com.activity.app.project.bean.SubcontractsBean;

public class SubcontractTest extends OldProjectTest {
    @Test
    public void aChargebackIsSavedAndListed() {
        SubPackageActivity list = openMenu("办公", "分包管理");
        click(list, R.id.iv_add);
        clickPopup("分包扣款");
        Intent addIntent = nextStarted();
        AddDebit add = open(addIntent);
        tap(add, R.id.tv_debit_commit);
        assertEquals("请选择执行合同", toastText());

        SubcontractsBean.ReturnDataBean contract = new SubcontractsBean.ReturnDataBean();
        contract.fbhtid = 5;
        contract.subcontractTitle = "主体劳务分包";
        contract.subcontractManager = "钱工";
        tap(add, R.id.et_adddebit_hetong);
        shadowOf(add).receiveResult(nextStarted(), 100, new Intent().putExtra("data", contract));
        tap(add, R.id.et_adddebit_fenlei);
        clickPopup("材料");
        type(add, R.id.et_adddebit_yuanyin, "材料浪费");
        type(add, R.id.et_adddebit_jine, "500");
        type(add, R.id.et_adddebit_fukuan, "0");
        ((TextView) add.findViewById(R.id.et_adddebit_riqi)).setText("2026-12-18");
        pickAuditor(add, R.id.shenheren);
        tap(add, R.id.tv_debit_commit);
        waitUntil(add::isFinishing);

        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        await(() -> shows(list, "2026-12-18"));
    }

    @Test
    public void aFineAndARatingAreSavedFromTheHubAndListedWithTheirContract() {
        ProjectActivity hub = hub("科技园二号楼");
        entry(hub, "分包管理", "分包罚款");
        tap(open(nextStarted()), R.id.iv_three);
        AddSubcontractingFineActivity fine = open(nextStarted());
        pickContract(fine, R.id.et_addfine_hetong);
        tap(fine, R.id.et_addfine_fenlei);
        clickPopup("人工");
        type(fine, R.id.et_addfine_yuanyin, "未戴安全帽");
        type(fine, R.id.et_addfine_jine, "200");
        type(fine, R.id.et_addfine_fukuan, "0");
        ((TextView) fine.findViewById(R.id.et_addfine_fakuanriqi)).setText("2026-12-19");
        pickAuditor(fine, R.id.shenheren);
        tap(fine, R.id.tv_commit);
        waitUntil(fine::isFinishing);
        entry(hub, "分包管理", "分包罚款");
        Activity fines = open(nextStarted());
        await(() -> shows(fines, "2026-12-19") && shows(fines, "二次结构分包"));

        entry(hub, "分包管理", "分包评价");
        tap(open(nextStarted()), R.id.iv_three);
        AddSubcontractorEvaluationBaoActivity rate = open(nextStarted());
        pickContract(rate, R.id.tv_contractId);
        type(rate, R.id.et_eva_gongzhong, "瓦工");
        tap(rate, R.id.tv_commit);
        waitUntil(rate::isFinishing);
        entry(hub, "分包管理", "分包评价");
        Activity rates = open(nextStarted());
        await(() -> shows(rates, "二次结构分包"));
    }

    /** Picks the project's seeded contract in the contract list that the form opens. */
    private static void pickContract(Activity form, int id) {
        tap(form, id);
        Intent ask = nextStarted();
        Activity picker = open(ask);
        await(() -> shows(picker, "二次结构分包"));
        clickRow(picker, "二次结构分包");
        shadowOf(form).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}

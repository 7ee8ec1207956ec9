package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.SubPackageActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddDebit;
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
        tap(add, R.id.shenheren);
        shadowOf(add).receiveResult(nextStarted(), 112, new Intent().putExtra("staffId", 1).putExtra("staffName", "张三"));
        tap(add, R.id.tv_debit_commit);
        waitUntil(add::isFinishing);

        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        await(() -> shows(list, "2026-12-18"));
    }
}

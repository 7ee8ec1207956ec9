package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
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
        tap(add, R.id.tv_shenheren);
        shadowOf(add).receiveResult(nextStarted(), 112, new Intent().putExtra("staffId", 1).putExtra("staffName", "张三"));
        tap(add, R.id.tv_commit);
        waitUntil(add::isFinishing);

        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        await(() -> shows(list, "脚手架"));
    }
}

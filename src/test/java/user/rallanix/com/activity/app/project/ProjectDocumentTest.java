package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.BaseBaoGaoActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.SaveStartReportActivity;

public class ProjectDocumentTest extends OldProjectTest {
    @Test
    public void aStartReportIsSavedAndListed() {
        BaseBaoGaoActivity list = openMenu("办公", "开工报告");
        click(list, R.id.iv_three);
        Intent addIntent = nextStarted();
        SaveStartReportActivity add = open(addIntent);
        tap(add, R.id.tv_commit);
        assertEquals("请选择开工日期", toastText());

        ((TextView) add.findViewById(R.id.tv_shijikaigongsiqi)).setText("2026-12-20");
        type(add, R.id.et_report_title, "一号楼开工报告");
        type(add, R.id.tv_context, "具备开工条件");
        tap(add, R.id.et_shenheren);
        shadowOf(add).receiveResult(nextStarted(), 112, new Intent().putExtra("staffId", 1).putExtra("staffName", "张三"));
        tap(add, R.id.tv_commit);
        waitUntil(add::isFinishing);

        BaseBaoGaoActivity again = openMenu("办公", "开工报告");
        await(() -> shows(again, "一号楼开工报告"));
    }
}

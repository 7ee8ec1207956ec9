package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.zhiliangguanli.AddDailyConstructionActivity;
import user.rallanix.com.activity.app.project.activity.zhiliangguanli.ShiGongRiBaoActivity;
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

    @Test
    public void aDailyConstructionReportIsWrittenAndListed() {
        ProjectActivity hub = hub("科技园二号楼");
        entry(hub, "质量管理", null);
        ShiGongRiBaoActivity reports = open(nextStarted());
        tap(reports, R.id.search);
        AddDailyConstructionActivity add = open(nextStarted());
        tap(add, R.id.tv_commit);
        assertEquals("请选择天气情况", toastText());

        ((TextView) add.findViewById(R.id.weather)).setText("晴");
        type(add, R.id.constructionNo, "3号楼");
        type(add, R.id.progressReport, "主体封顶");
        type(add, R.id.qualityCheckReport, "混凝土强度合格");
        type(add, R.id.fieldCoordinationReport, "监理到场");
        type(add, R.id.materialEquipmentApproachRecord, "塔吊进场");
        tap(add, R.id.tv_commit);
        waitUntil(add::isFinishing);

        entry(hub, "质量管理", null);
        ShiGongRiBaoActivity again = open(nextStarted());
        await(() -> shows(again, "混凝土强度合格"));
    }
}

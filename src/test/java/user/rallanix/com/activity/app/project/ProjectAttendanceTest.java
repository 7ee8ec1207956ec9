package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.AddAttendanceTeamActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.BaseKaoQinActivity;

public class ProjectAttendanceTest extends OldProjectTest {
    @Test
    public void aLabourTeamIsAddedToTheProjectAndListed() {
        ProjectActivity hub = hub("科技园二号楼");
        entry(hub, "考勤管理", "劳务考勤");
        BaseKaoQinActivity teams = open(nextStarted());
        tap(teams, R.id.iv_three);
        AddAttendanceTeamActivity add = open(nextStarted());
        tap(add, R.id.tv_addattendance_submit);
        assertEquals("请填写第1组名称", toastText());

        View row = ((RecyclerView) add.findViewById(R.id.recy_addattendance)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_groupName)).setText("钢筋班");
        ((EditText) row.findViewById(R.id.et_leadername)).setText("刘师傅");
        tap(add, R.id.tv_addattendance_submit);
        waitUntil(add::isFinishing);

        entry(hub, "考勤管理", "劳务考勤");
        BaseKaoQinActivity again = open(nextStarted());
        await(() -> shows(again, "钢筋班"));
    }
}

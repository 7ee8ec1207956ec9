/*
 * Exercises labour attendance in the old project screens. One team is added in a finished project
 * and two in a started one, so the started project's list can be shown to hold only its own teams.
 * A member is added to 钢筋班 and collective attendance is taken for him. His detail is first opened
 * and left early, then opened again, and must show the worked time and wage. addTeam fills the
 * add-team form row by row, adding each further row through the previous row's 添加 button.
 */
package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.AddAttendanceTeamActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.AddMemberActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.BaseKaoQinActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.CollectiveAttendanceActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.DepartmentAttendanceActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.StaffDetailsActivity;

public class ProjectAttendanceTest extends OldProjectTest {
    @Test
    public void aLabourTeamIsAddedThenAMemberWhoseAttendanceIsTakenAndPaid() {
        // The finished project's team exists so that the started project's list can be shown
        // without it.
        addTeam(hub("已竣工", "西站综合楼"), "木工三班");
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        addTeam(hub, "钢筋班", "水电班");

        entry(hub, "考勤管理", "劳务考勤");
        BaseKaoQinActivity again = open(nextStarted());
        await(() -> shows(again, "钢筋班") && shows(again, "水电班"));
        assertFalse(shows(again, "木工三班")); // another project's team
        tapRow(again, "钢筋班");
        DepartmentAttendanceActivity team = open(nextStarted());
        click(team, R.id.iv_three);
        // The started intent is kept so that the member form's result can be handed back to the
        // team screen afterwards.
        Intent addIntent = nextStarted();
        AddMemberActivity member = open(addIntent);
        int[] ids = {R.id.et_name, R.id.et_unitWage, R.id.et_major, R.id.et_workAge, R.id.et_age, R.id.et_identityCard, R.id.et_homeAddress, R.id.et_contactPhone};
        String[] values = {"王五", "300", "钢筋", "5", "35", "11010519491231002X", "北京", "13900000005"};
        for (int i = 0; i < ids.length; i++) type(member, ids[i], values[i]);
        click(member, R.id.commit);
        waitUntil(member::isFinishing);
        // Robolectric does not pass results between activities by itself, so the member form's
        // result code and intent are delivered to the team screen before it is expected to list
        // 王五.
        shadowOf(team).receiveResult(addIntent, shadowOf(member).getResultCode(), shadowOf(member).getResultIntent());
        await(() -> shows(team, "王五"));

        click(team, R.id.tv_collective_attendance);
        CollectiveAttendanceActivity all = open(nextStarted());
        await(() -> all.findViewById(R.id.tv_view).isShown());
        ListView list = all.findViewById(R.id.listView);
        // Child 0 of the list is the header row, whose times apply to all members; more than one
        // child means a member row has been laid out.
        await(() -> list.getChildCount() > 1);
        Runnable takeAll = () -> {
            for (int[] at : new int[][]{{R.id.tv_am, 4, 0}, {R.id.tv_pm, 3, 30}}) { // the header's times go to every member
                tap(list.getChildAt(0).findViewById(at[0]));
                TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
                // Each triple holds the field, the hour and the minute: the morning time becomes
                // 4:00 and the afternoon time 3:30 before each dialog is confirmed.
                time.updateTime(at[1], at[2]);
                time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // Member row 1 showing 3:30 proves the header's time reached it, and only then is its
            // checkbox checked.
            await(() -> shows(all, "3:30") && "3:30".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_pm)).getText().toString()));
            check(list.getChildAt(1).findViewById(R.id.checkBox));
        };
        takeAll.run();
        pickDate(all, R.id.tv_date); // the date taken anew reloads the members, none checked
        await(() -> all.findViewById(R.id.tv_view).isShown());
        click(all, R.id.tv_view);
        // After the date reload nobody is checked, so submitting is refused until attendance is
        // taken again.
        assertEquals("请选择考勤人", toastText());
        takeAll.run();
        click(all, R.id.tv_view);
        waitUntil(all::isFinishing);

        // the member's detail left before its answers have come
        tapRow(team, "王五");
        Intent leaving = nextStarted();
        synchronized (server) { // the server answers once the screen is left
            // The detail is built, backed out and destroyed while the server's monitor is held; it
            // is then opened again normally and must still show its data.
            ActivityController<StaffDetailsActivity> left = Robolectric.buildActivity(StaffDetailsActivity.class, leaving).setup();
            left.get().onBackPressed();
            left.pause().stop().destroy();
        }
        tapRow(team, "王五");
        StaffDetailsActivity staff = open(nextStarted());
        // The wage shown must be the 300 typed as unitWage, next to the hours worked out from the
        // times taken.
        await(() -> shows(staff, "3小时30分钟") && "300".equals(((TextView) staff.findViewById(R.id.mathSage)).getText().toString()));
    }

    /** Adds labour teams led by 刘师傅 in the project's 劳务考勤, once the first has its name; each further one in the row that 添加 shows. */
    static void addTeam(ProjectActivity hub, String... names) {
        entry(hub, "考勤管理", "劳务考勤");
        BaseKaoQinActivity teams = open(nextStarted());
        click(teams, R.id.iv_three);
        AddAttendanceTeamActivity add = open(nextStarted());
        click(add, R.id.tv_addattendance_submit);
        // Submitting before any name is typed is refused, and the toast names group 1.
        assertEquals("请填写第1组名称", toastText());
        RecyclerView rows = add.findViewById(R.id.recy_addattendance);
        for (int i = 0; i < names.length; i++) {
            int at = i;
            // Each further row is added by tapping 添加 in the row before it; at is a fixed copy of
            // i for use inside the lambda.
            if (i > 0) tap(rows.getChildAt(i - 1).findViewById(R.id.tv_add));
            // The wait lasts until the list has exactly at + 1 rows and the new row's bottom lies
            // within the list, so its fields exist to be filled; for three names the last wait
            // expects 3 rows.
            waitUntil(() -> rows.getChildCount() == at + 1 && rows.getChildAt(at).getBottom() <= rows.getHeight());
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_groupName)).setText(names[i]);
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_leadername)).setText("刘师傅");
        }
        click(add, R.id.tv_addattendance_submit);
        waitUntil(add::isFinishing);
    }
}

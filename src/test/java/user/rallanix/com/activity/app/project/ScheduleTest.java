/*
 * Edits a started project's progress on the schedule screen and reads it back. An empty commit is
 * refused with a toast; progress, end date and auditor are then entered, and reopening the
 * schedule shows the saved date and the derived fields.
 */
package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.schedulemanagement.EditScheduleManagementActivity;
import user.rallanix.com.activity.app.project.activity.schedulemanagement.ScheduleManagementActivity;

public class ScheduleTest extends OldProjectTest {
    @Test
    public void theProgressIsEditedAndReadBack() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        entry(hub, "进度管理", null);
        ScheduleManagementActivity schedule = open(nextStarted());
        click(schedule, R.id.tv_view);
        EditScheduleManagementActivity edit = open(nextStarted());
        click(edit, R.id.commit);
        // With nothing entered, the commit is refused with the progress prompt and the form stays
        // open.
        assertEquals("请输入项目进度", toastText());

        type(edit, R.id.xiangmujindu, "60");
        // Counted from the planned 2026-12-01, this end date is 31 − 1 = 30 days later, the 30(天)
        // checked below.
        pickDate(edit, R.id.jiezhiriqi, 2026, 12, 31);
        pickAuditor(edit, R.id.shenheren);
        click(edit, R.id.commit);
        waitUntil(edit::isFinishing);

        entry(hub, "进度管理", null);
        ScheduleManagementActivity again = open(nextStarted());
        // The screen fills in after it opens, so the test waits on the saved date before reading
        // the other fields.
        await(() -> "2026-12-31".equals(((TextView) again.findViewById(R.id.jiezhiriqi)).getText().toString()));
        // the project's name and manager, the writer and auditor of the report, and the days past the planned 2026-12-01
        assertEquals("科技园二号楼 李工 张工 张工 30(天)", String.join(" ", text(again, R.id.project_name), text(again, R.id.progect_manager),
                text(again, R.id.tianxieren), text(again, R.id.shenheren), text(again, R.id.chaoqitianshu)));
    }
}

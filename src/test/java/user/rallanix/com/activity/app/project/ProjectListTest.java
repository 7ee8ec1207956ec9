package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.ProjectManagerMainActivity;

public class ProjectListTest extends OldProjectTest {
    @Test
    public void theListsShowTheProjectsByStateAndOneOpensItsHub() {
        ProjectManagerMainActivity main = openMenu("办公", "项目列表");
        await(() -> shows(main, "滨河小区一期") && shows(main, "科技园二号楼") && shows(main, "西站综合楼"));
        clickRow(main, "科技园二号楼");
        Intent hub = nextStarted();
        assertEquals(ProjectActivity.class.getName(), hub.getComponent().getClassName());
        ProjectActivity project = open(hub);
        assertEquals("科技园二号楼", ((TextView) project.findViewById(R.id.title)).getText().toString());
    }
}

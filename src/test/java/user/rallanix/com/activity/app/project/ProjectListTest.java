/*
 * Checks the old project list and project membership. The first test waits for three projects
 * across the state tabs, then opens the started one and checks the hub's intent and title. The
 * second test is refused with an empty name, then adds 赵六 to the second department on the members
 * screen and finds him under group 1 after a reload.
 */
package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.ProjectManagerMainActivity;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.AddMembersActivity;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.XiangMuChengYuanActivity;

public class ProjectListTest extends OldProjectTest {
    @Test
    public void theListsShowTheProjectsByStateAndOneOpensItsHub() {
        ProjectManagerMainActivity main = openMenu("办公", "项目列表");
        await(() -> shows(main, "滨河小区一期") && shows(main, "科技园二号楼") && shows(main, "西站综合楼"));
        page(main, "已开工");
        tapRow(main, "科技园二号楼");
        Intent hub = nextStarted();
        // The tap must start ProjectActivity, and this is checked on the intent before the screen
        // is opened.
        assertEquals(ProjectActivity.class.getName(), hub.getComponent().getClassName());
        ProjectActivity project = open(hub);
        assertEquals("科技园二号楼", ((TextView) project.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aMemberJoinsAGroupOfTheProjectAndIsListedUnderIt() {
        ProjectActivity hub = hub("已开工", "科技园二号楼");
        entry(hub, "立项管理", "项目成员");
        XiangMuChengYuanActivity team = open(nextStarted());
        click(team, R.id.search);
        AddMembersActivity add = open(nextStarted());
        // The department spinner is used only once both of its entries have loaded; position 1 is
        // then chosen.
        await(() -> ((Spinner) add.findViewById(R.id.spinner_bumen)).getCount() == 2);
        select((Spinner) add.findViewById(R.id.spinner_bumen), 1);
        click(add, R.id.tv_commit);
        assertEquals("请输入姓名", toastText());

        type(add, R.id.tv_name, "赵六");
        type(add, R.id.tv_tel, "13900000006");
        click(add, R.id.tv_commit);
        waitUntil(add::isFinishing);

        entry(hub, "立项管理", "项目成员");
        XiangMuChengYuanActivity again = open(nextStarted());
        ExpandableListView groups = again.findViewById(R.id.simple_expandableELV);
        // Group 1 is tapped open only while it is collapsed, so a retry does not close it again;
        // tapRow's result carries the condition on to the check for 赵六.
        await(() -> groups.getExpandableListAdapter() != null && (groups.isGroupExpanded(1) || tapRow(groups, groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)))) && shows(again, "赵六"));
    }
}

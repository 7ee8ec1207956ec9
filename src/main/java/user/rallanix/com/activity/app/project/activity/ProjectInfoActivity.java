/*
 * Shows a project's details in two tabs, project information and project members, on the base
 * class's indicator tab screen. Both tabs receive the same argument bundle, which holds the
 * project id taken from the intent.
 */
package user.rallanix.com.activity.app.project.activity;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import user.rallanix.com.activity.app.project.activity.lixiangguanli.ProjectInfoFragment;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.ProjectMemberFragment;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;

public class ProjectInfoActivity extends IndicatorFragmentActivity {
    public String projectTitle;
    public String projectManager;
    public int projectId;
    public Bundle args;

    @Override
    protected void initViews() {
        // title and search are inherited fields; the search control is hidden on this screen.
        super.initViews();

        if (getIntent() != null) {
            projectTitle = getIntent().getStringExtra("projectName");
            title.setText(projectTitle);

            // These extra keys are case-sensitive and differ from the ones ProjectActivity reads,
            // so callers must use these exact names; the id falls back to 0.
            projectManager = getIntent().getStringExtra("ProjectManager");
            projectId = getIntent().getIntExtra("ProjectID", 0);

            args = new Bundle();
            args.putInt("ProjectID", projectId);
        }
        search.setVisibility(View.GONE);
    }


    @Override
    protected int supplyTabs(List<TabInfo> tabList) {
        // If the intent was null, args stays null and both tabs receive null arguments.
        tabList.add(new TabInfo(0, "项目信息", ProjectInfoFragment.class, args));
        tabList.add(new TabInfo(1, "项目成员", ProjectMemberFragment.class, args));


        return 0;
    }
}

/*
 * Shows the project list in three tabs (not started, started, completed) beneath a progress bar,
 * with a title-bar action that opens the project approval screen. onCreate sets up the title bar
 * and shows the progress bar. supplyTabs builds the three tabs and passes type 10010 through to
 * them when the launching intent carries it. hind dismisses the bar only once all three end flags
 * are set.
 */
package user.rallanix.com.activity.app.project.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import user.rallanix.com.activity.app.project.activity.lixiangguanli.ProjectApprovalActivity;
import user.rallanix.com.activity.app.project.fragment.AlreadyCompletedFragment;
import user.rallanix.com.activity.app.project.fragment.AlreadyStartedFragment;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.app.project.fragment.NotStartedFragment;
import user.rallanix.com.bean.TabInfo;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 项目管理主界面
 */

public class ProjectManagerMainActivity extends IndicatorFragmentActivity {
    /**
     * Public so other code can mark each list as finished loading; all start false, so the
     * progress bar stays up until every one of them is true.
     */
    public boolean mNotStartedIsEnd, mAlreadyStartedIsEnd, mAlreadyCompletedIsEnd;
    /**
     * Tab ids used in supplyTabs; they match the order the tabs are added in, 0, 1 and 2.
     */
    public static final int NOT_STARTED_FRAGMENT = 0x00;
    public static final int ALREADY_STARTED_FRAGMENT = 0X01;
    public static final int ALREADY_COMPLETED_FRAGMENT = 0X02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("项目管理");
        tv_project_title_left.setText("立项");
        tv_project_title_left.setVisibility(View.VISIBLE);
        tv_project_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectManagerMainActivity.this.startActivity(new Intent(getApplicationContext(), ProjectApprovalActivity.class));
            }
        });
        search.setVisibility(View.GONE);
        // Shown on create and dismissed only through hind().
        showProgressBar();
        // The project hub opened from this list builds its menu from the user's permitted menu ids.
        GlobalVariable.getPermission(null);
    }

    public void hind() {
        // All three flags must be true; with two lists loaded and the third still false, nothing
        // happens and the bar stays.
        if (mNotStartedIsEnd && mAlreadyStartedIsEnd && mAlreadyCompletedIsEnd) {

            dismissProgressBar();
        }
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        Bundle args;
        // With type 10010 on the intent, one shared Bundle carrying that type goes to all three
        // tabs; any other or missing type gives the tabs no arguments.
        if (getIntent() != null && getIntent().getIntExtra("type", 0) == 10010) {
            args = new Bundle();
            args.putInt("type", 10010);
            tabs.add(new TabInfo(NOT_STARTED_FRAGMENT, "未开工", NotStartedFragment.class, args));
            tabs.add(new TabInfo(ALREADY_STARTED_FRAGMENT, "已开工", AlreadyStartedFragment.class, args));
            tabs.add(new TabInfo(ALREADY_COMPLETED_FRAGMENT, "已竣工", AlreadyCompletedFragment.class, args));
        } else {
            tabs.add(new TabInfo(NOT_STARTED_FRAGMENT, "未开工", NotStartedFragment.class));
            tabs.add(new TabInfo(ALREADY_STARTED_FRAGMENT, "已开工", AlreadyStartedFragment.class));
            tabs.add(new TabInfo(ALREADY_COMPLETED_FRAGMENT, "已竣工", AlreadyCompletedFragment.class));
        }
        // 0 equals NOT_STARTED_FRAGMENT, the first tab added.
        return 0;
    }
}

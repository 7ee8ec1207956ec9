/*
 * Gives IndicatorFragmentActivity two tabs, each naming the fragment class that fills it. After
 * the base onCreate runs, it sets the title text and hides the left title view it inherits.
 */
package user.rallanix.com.activity.office.approve.activity;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.office.approve.fragment.FragmentApproveWaitMeEnd;
import user.rallanix.com.activity.office.approve.fragment.FragmentApproveWaitMeProcess;
import user.rallanix.com.bean.TabInfo;

/**
 * Tabbed list of the approvals waiting for the user: in progress and handled.
 */
public class ApproveWaitingApprove extends IndicatorFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("待我审批");
        tv_project_title_left.setVisibility(View.GONE);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        // Ids 0 and 1 follow insertion order, in progress first.
        tabs.add(new TabInfo(0, "处理中", FragmentApproveWaitMeProcess.class));
        tabs.add(new TabInfo(1, "已处理", FragmentApproveWaitMeEnd.class));
        // Returns 0, the same value as the id of the in-progress tab.
        return 0;
    }
}

/*
 * Lists the five project-statistics areas as tappable rows and opens the matching screen for each.
 * init finds the root LinearLayout and fills it with one inflated item per label. Each row's click
 * passes its label to onItemClick, which chooses the target activity by that string.
 */
package com.rallanix.ui.oa.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;

public class ProjectStatisticsActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_statistics;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目统计";
    }

    LinearLayout root;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        root = (LinearLayout) findView(R.id.root);
        addMeItems(root);
    }

    private void addMeItems(LinearLayout view) {
        String[] name = {"项目经营统计", "项目材料统计","项目经费统计","项目管理统计", "项目进度统计"};
        int[] icon = {R.mipmap.ic_oa_task_approval, R.mipmap.ic_oa_task_publish};
        int num = name.length;
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < num; i++) {
            View subView = inflater.inflate(R.layout.item_simple_layout, view, false);
            TextView textview = (TextView) subView.getRootView();
            textview.setText(name[i]);
            // A copy of i is needed because a lambda can only capture an effectively final local,
            // and the loop counter keeps changing.
            int index = i;
            subView.setOnClickListener(v -> onItemClick(name[index]));
            view.addView(subView);

        }
    }

    public void onItemClick(String name) {

        // Matches on the exact label text from addMeItems, so a label edited in one place and not
        // the other opens nothing. All five labels currently have a case.
        switch (name) {
            case "项目经营统计":
                readyGo(ProjectStatisticsManagementActivity.class);
                break;
            case "项目材料统计":
                readyGo(ProjectStatisticsMaterialActivity.class);
                break;
            case "项目经费统计":
                readyGo(ProjectStatisticsFundsActivity.class);
                break;
            case "项目管理统计":
                readyGo(ProjectStatisticsManagerActivity.class);
                break;
            case "项目进度统计":
                readyGo(ProjectStatisticsProgressActivity.class);
                break;
        }
    }
}

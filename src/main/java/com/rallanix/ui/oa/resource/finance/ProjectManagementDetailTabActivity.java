/*
 * Shows a six-tab project detail and, while is_decision is "0", a menu action that submits the
 * project to the decision committee. initParams reads is_decision, decision_id and the list's
 * update event from the intent. The action asks for confirmation, then sends decision_id to
 * targetproject/updateDecision.json as task 1007. On success it shows a toast and posts the update
 * event through EventBusUtil.
 */
package com.rallanix.ui.oa.resource.finance;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.ui.oa.resource.business.project.BusinessDurationFragment;
import com.rallanix.ui.oa.resource.business.project.ProjectContactsFragment;
import com.rallanix.ui.oa.resource.business.project.ProjectManagementDetailFragment;
import com.rallanix.ui.oa.resource.business.project.ProjectVisitListFragment;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 立项决策委员会：项目列表详情
 */

public class ProjectManagementDetailTabActivity extends TabViewPagerActivity {
    String is_decision;
    String decision_id;
    int updateListEvent;

    @Override
    protected String getToolbarTitle() {
        return "项目详情";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ProjectManagementDetailFragment());
        fragments.add(new ProjectContactsFragment());
        fragments.add(new ProjectVisitListFragment());
        fragments.add(FinancialDocListFragment.newInstance("1"));
        fragments.add(FinancialDocListFragment.newInstance("2"));
        fragments.add(new BusinessDurationFragment());
        return fragments;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        is_decision = intent.getStringExtra("is_decision");
        decision_id = intent.getStringExtra("decision_id");
        // Defaults to -1 when the caller supplied no event, and that -1 is then what dataSuccess
        // posts.
        updateListEvent = intent.getIntExtra("update_list_event", -1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("提交决策委员会");
        // The menu is inflated and titled every time. Returning false keeps it hidden for any
        // status other than "0", including null.
        if ("0".equals(is_decision)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            onItemDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a confirmation dialog. The request is sent only from its affirm callback, so
     * dismissing the dialog sends nothing.
     */
    public void onItemDelete() {
        new CenterDialog()
                .setTitle("确定提交决策委员会吗？")
                .setOnAffirmListener(() -> {
                    Map<String, Object> params = MapConstants.getEmptyMap();
                    // decision_id is sent under the key pids.
                    params.put("pids", decision_id);
                    presenter.fetchData(1007, "targetproject/updateDecision.json", params);
                }).show(activity.getSupportFragmentManager());
    }

    @Override
    public <D> void dataSuccess(int taskId, String msg, HttpResponse<D> response) {
        super.dataSuccess(taskId, msg, response);
        if (taskId == 1007) {
            ToastUtil.show(activity, "操作成功");
            // 通知列表刷新
            EventBusUtil.post(updateListEvent,null);
        }
    }

}

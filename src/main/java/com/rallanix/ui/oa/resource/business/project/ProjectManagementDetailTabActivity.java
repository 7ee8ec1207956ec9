/*
 * Shows a project's details in tabs: detail, contacts, visits and approvals, plus two
 * financial-document tabs when a bank_id is given. It also lets the user submit the project to the
 * decision committee. The menu entry appears only when is_decision is "0" or "3". Tapping it
 * fetches the project through getCheck, a success reply opens a confirmation dialog in
 * onItemDelete, and confirming sends decision_id to the update endpoint. Once that update
 * succeeds, a toast appears and the caller-supplied list event is posted.
 */
package com.rallanix.ui.oa.resource.business.project;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.ui.oa.resource.finance.ApprovalListFragment;
import com.rallanix.ui.oa.resource.finance.FinancialDocListFragment;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 项目详情
 */

public class ProjectManagementDetailTabActivity extends TabViewPagerActivity {
    String is_decision, decision_id, project_id, bank_id;
    private final int GET_CHECH = 12808;
    /**
     * Event code posted after a successful submission; it is -1 when the caller passed no
     * update_list_event.
     */
    int updateListEvent;

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ProjectManagementDetailFragment());
        fragments.add(new ProjectContactsFragment());
        fragments.add(new ProjectVisitListFragment());
        fragments.add(new ApprovalListFragment());
        // The two financial-document tabs are added only for a non-empty bank_id, so there are
        // four or six tabs.
        if (!TextUtil.isNullOrEmply(bank_id)) {
            fragments.add(FinancialDocListFragment.newInstance("1"));
            fragments.add(FinancialDocListFragment.newInstance("2"));
        }
        return fragments;
    }

    @Override
    public void showError(int code, String message, boolean toast, String data) {
        super.showError(code, message, toast, data);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        is_decision = intent.getStringExtra("is_decision");
        decision_id = intent.getStringExtra("decision_id");
        project_id = intent.getStringExtra("pid");
        bank_id = intent.getStringExtra("bank_id");
        updateListEvent = intent.getIntExtra("update_list_event", -1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("提交决策委员会");
        // Returning false keeps the menu hidden, so the submit entry shows only for these two
        // is_decision values.
        return "0".equals(is_decision) || "3".equals(is_decision);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            // The status is checked again before the check request is sent.
            if ("0".equals(is_decision) || "3".equals(is_decision)) {
                getCheck();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
    验证项目
     */
    private void getCheck() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", project_id);
        // The project check uses fetchDataNull; its success reply leads to the confirmation dialog
        // through dataSuccess.
        presenter.fetchDataNull(GET_CHECH, "targetproject/getProjectInfoByID.json", params, true);
    }

    /**
     * 项目详情的提交
     */

    public void onItemDelete() {
        new CenterDialog().setTitle("确定提交决策委员会吗？")
                .setOnAffirmListener(() -> {
                    Map<String, Object> params = MapConstants.getEmptyMap();
                    // The update endpoint receives the decision record id, not the project pid.
                    params.put("pids", decision_id);
                    presenter.fetchData(1007, "targetproject/updateDecision.json", params);
                }).show(activity.getSupportFragmentManager());
    }

    @Override
    public <D> void dataSuccess(int requestType, String message, HttpResponse<D> response) {
        super.dataSuccess(requestType, message, response);
        if (requestType == 1007) {
            ToastUtil.show(activity, "操作成功");
            // Posts the caller's event code, or -1 if none was given, with no payload.
            EventBusUtil.post(updateListEvent, null);
        }
        if (requestType == GET_CHECH) {
            onItemDelete();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "项目详情";
    }

}

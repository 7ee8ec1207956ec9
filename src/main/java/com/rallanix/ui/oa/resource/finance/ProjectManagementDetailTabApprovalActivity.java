/*
 * Shows a project detail whose tabs and menu depend on the is_decision and bank_id extras. Status
 * "1" offers an approve action that opens CreateProjectManagementApprovalActivity and closes this
 * screen. Status "2" or "3" offers an approval history that opens ApprovalListActivity. Both
 * targets receive this activity's own extras bundle.
 */
package com.rallanix.ui.oa.resource.finance;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.business.project.ProjectContactsFragment;
import com.rallanix.ui.oa.resource.business.project.ProjectManagementDetailFragment;
import com.rallanix.ui.oa.resource.business.project.ProjectVisitListFragment;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;

/**
 * 立项决策委员会：项目列表详情
 */

public class ProjectManagementDetailTabApprovalActivity extends TabViewPagerActivity {
    String is_decision;
    String bank_id;

    @Override
    protected String getToolbarTitle() {
        return "项目详情";
    }

    /**
     * Uses is_decision and bank_id as read by initParams, so it depends on initParams having run
     * first. Status "2" gets the business.project detail fragment, and any other value, including
     * null, gets the market one. The contacts and visits tabs always follow.
     */
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        if ("2".equals(is_decision)) {
            fragments.add(new ProjectManagementDetailFragment());
        } else {
            fragments.add(new com.rallanix.ui.oa.resource.market.ProjectManagementDetailFragment());
        }
        fragments.add(new ProjectContactsFragment());
        fragments.add(new ProjectVisitListFragment());
        if (!TextUtil.isNullOrEmply(bank_id)) {
            // 有银行id时才显示资料页
            fragments.add(FinancialDocListFragment.newInstance("1"));
            fragments.add(FinancialDocListFragment.newInstance("2"));
        }
        return fragments;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        is_decision = intent.getStringExtra("is_decision");
        bank_id = intent.getStringExtra("bank_id");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Any status other than "1", "2" or "3" returns false, so no menu is shown.
        if ("1".equals(is_decision)) {
            menu.findItem(R.id.save).setTitle("立即审批");
        } else if ("2".equals(is_decision) || "3".equals(is_decision)) {
            menu.findItem(R.id.save).setTitle("审批历史");
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // 立即审批 or 审批历史
            if ("1".equals(is_decision)) {
                // 立即审批
                onItemDelete();
            } else if ("2".equals(is_decision) || "3".equals(is_decision)) {
                // Forwards the full extras bundle, including is_decision, to the history list.
                readyGo(ApprovalListActivity.class, getIntent().getExtras());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onItemDelete() {
        // 立即审批
        readyGo(CreateProjectManagementApprovalActivity.class, getIntent().getExtras());
        // finish() closes this screen after starting the approval form, so going back from the
        // form skips it.
        finish();
    }

}

/*
 * A tabbed project detail screen that works in one of two modes. Opened from the project search it
 * offers to claim the project, and opened from an application form it links to the approval
 * details. initParams reads the extras, and initFragments reads bank_id, so it relies on
 * initParams having run first. A claim goes through a confirm dialog, then apply() sends request
 * 1005. dataSuccess handles that request code by showing a toast, posting updateListEvent and
 * closing the screen.
 */
package com.rallanix.ui.oa.resource.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.ui.oa.resource.business.project.ProjectContactsFragment;
import com.rallanix.ui.oa.resource.business.project.ProjectVisitListFragment;
import com.rallanix.ui.oa.resource.finance.FinancialDocListFragment;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.Map;

// 由搜索过来就是申领项目  点开某项目，可以申领
// 由申领单过来是审批详情
// 项目查询，只要点击去申领项目就直接申领了
public class ProjectManagementApplyDetailTabActivity extends TabViewPagerActivity {

    /**
     * Event code posted after a successful claim so a listening list can react; it is -1 when the
     * extra is absent.
     */
    int updateListEvent;
    /**
     * True selects claim mode and false selects approval-details mode, for both the menu title and
     * the menu action.
     */
    boolean fromSearch;
    String bank_id;
    String user_name;
    String project_id;

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new com.rallanix.ui.oa.resource.business.project.ProjectManagementDetailFragment());// 项目申领
        list.add(new ProjectContactsFragment());//项目联系人
        list.add(new ProjectVisitListFragment());//跟进记录
        // The two financial document tabs are added only when bank_id is non-empty, so there are
        // either 3 or 5 tabs.
        if (!TextUtil.isNullOrEmply(bank_id)) {
            list.add(FinancialDocListFragment.newInstance("1"));
            list.add(FinancialDocListFragment.newInstance("2"));
        }
        return list;
    }


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // A missing extra becomes "", and a non-empty user_name means the project already has a
        // follower, which hides the claim action.
        user_name = intent.getExtras().getString("user_name", "");
        project_id = intent.getExtras().getString("project_id", "");
        updateListEvent = getIntent().getIntExtra("update_list_event",-1);
        bank_id = intent.getStringExtra("bank_id");
        fromSearch = getIntent().getBooleanExtra("fromSearch",false);
    }

    @Override
    protected String getToolbarTitle() {
        return "项目详情";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        if (fromSearch) {
            menu.findItem(R.id.save).setTitle("申领项目");
            if (!TextUtil.isNullOrEmply(user_name)) {//已申领
                // Returning false from onCreateOptionsMenu keeps the menu from showing, so an
                // already-claimed project offers no claim button.
                return false;
            }
        } else
            menu.findItem(R.id.save).setTitle("审批详情");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            if (fromSearch) {
                new CenterDialog().setTitle("申领跟进此项目？").setOnAffirmListener(() -> {
                    apply();
                }).show(activity.getSupportFragmentManager());
            } else {
                // The incoming extras bundle is reused and approval_id is copied under the key pid
                // for the next screen.
                Bundle bundle = getIntent().getExtras();
                bundle.putString("pid", bundle.getString("approval_id"));
                readyGo(CreateProjectApplyActivity.class, bundle);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void apply() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("project_id", project_id);
        // Request code 1005 is the value dataSuccess checks to recognise a finished claim.
        presenter.fetchData(1005, "targetapplyproject/applyProject.json", params, true);
    }


    @Override
    public <D> void dataSuccess(int requestcode, String tag, HttpResponse<D> response) {
        // The base handling runs first, and only a claim response (1005) closes this screen; other
        // request codes pass through.
        super.dataSuccess(requestcode, tag, response);
        if (requestcode == 1005) {
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
    }
}

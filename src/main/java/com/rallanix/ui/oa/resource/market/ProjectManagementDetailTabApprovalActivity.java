/*
 * An approval-side project detail screen with three fixed tabs and one toolbar action whose title
 * depends on audit_state. Tapping the action registers this activity with EventBusUtil and opens
 * the approval form. A later message whose what equals updateListEvent hides the toolbar's
 * right-hand text.
 */
package com.rallanix.ui.oa.resource.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.resource.business.project.ProjectContactsFragment;
import com.rallanix.ui.oa.resource.business.project.ProjectVisitListFragment;
import com.rallanix.utils.EventBusUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectManagementDetailTabApprovalActivity extends TabViewPagerActivity {


    /**
     * Only the value "wait" gives the action the title 立即审批, and any other value, null included,
     * shows 审批详情; calling equals on the literal keeps null safe.
     */
    String audit_state;
    int updateListEvent;

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        // This class has no import, so it is the ProjectManagementDetailFragment from this
        // package, not the business.project one named in the claim screen.
        list.add(new ProjectManagementDetailFragment());// 项目申领
        list.add(new ProjectContactsFragment());//项目联系人
        list.add(new ProjectVisitListFragment());//跟进记录
        return list;
    }


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        audit_state = intent.getStringExtra("audit_state");
        // Defaults to -1 when the extra is missing, and onMessage matches against this value.
        updateListEvent = intent.getIntExtra("update_list_event", -1);
    }

    @Override
    protected String getToolbarTitle() {
        return "项目详情";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        if ("wait".equals(audit_state)) {
            menu.findItem(R.id.save).setTitle("立即审批");
        } else
            menu.findItem(R.id.save).setTitle("审批详情");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("pid", bundle.getString("approval_id"));
            // onMessage is subscribed only after this registration, so no update message is
            // handled before the user opens the approval form.
            EventBusUtil.register(this);
            readyGo(CreateProjectApprovalActivity.class, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message event) {
        // Only the message whose what equals the code passed in the extras hides the toolbar text;
        // other messages are ignored.
        if (event.what == updateListEvent) {
            setToolbarRightTextVisible(false);
        }
    }

}

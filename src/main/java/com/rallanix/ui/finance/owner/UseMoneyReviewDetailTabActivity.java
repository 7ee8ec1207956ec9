/*
 * Shows a tabbed review screen for one credit or spend record. initParams copies the launch extras
 * into fields, and initFragments hands one shared Bundle of those ids to the detail, credit-data
 * and opinion tabs, adding a fourth history tab when is_re_apply is "1". onCreateOptionsMenu shows
 * a single save action whose label depends on task_id and the stored company type. In task "5" a
 * click opens LoanInfoActivity and calls EventBusUtil.register(this). A later message whose what
 * equals update_list_event moves task_id to "6", so the next click opens LoanTimeActivity instead.
 */
package com.rallanix.ui.finance.owner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.finance.owner.data.UseMoneyDataHistoryListFragment;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UseMoneyReviewDetailTabActivity extends TabViewPagerActivity {
    /**
     * Chooses the toolbar title: 1 or 2 gives the credit-review title, and every other value gives
     * the spend-review title. It defaults to 1 when the extra is absent.
     */
    private int type;
    private String project_id;
    private String credit_id;
    private String spend_detail_id;
    private String task_id;
    private String loan_money;
    private String loan_duration;
    /**
     * Message what-code that onMessage reacts to. It is also forwarded to the child tabs and to
     * LoanInfoActivity, and defaults to 0 when the extra is missing.
     */
    private int updateListEvent;
    private String is_re_apply;

    @Override
    protected String getToolbarTitle() {
        if (type == 1 || type == 2) {
            return "项目授信审核详情";
        } else if (type == 3 || type == 4) {
            return "项目用款审核详情";
        }
        return "项目用款审核详情";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        type = getIntent().getIntExtra("type", 1);
        project_id = getIntent().getStringExtra("project_id");
        credit_id = getIntent().getStringExtra("credit_id");
        spend_detail_id = getIntent().getStringExtra("spend_detail_id");
        task_id = getIntent().getStringExtra("task_id");
        loan_money = getIntent().getStringExtra("loan_money");
        loan_duration = getIntent().getStringExtra("loan_duration");
        // Both int extras use defaults, so a missing key yields 1 for type and 0 for the event
        // code rather than failing.
        updateListEvent = getIntent().getIntExtra("update_list_event", 0);
        is_re_apply = getIntent().getStringExtra("is_re_apply");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message msg) {
        // Other event codes are ignored. item is the save action captured in onCreateOptionsMenu,
        // so the menu must exist before a matching message arrives.
        if (msg.what == updateListEvent) {
            // Moving to task "6" makes the next save click take the LoanTimeActivity branch in
            // onOptionsItemSelected.
            task_id = "6";
            item.setTitle("查看放款凭证");
        }
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // A single Bundle instance is shared by all three argument-based tabs, which all receive
        // the same ids.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("project_id", project_id);
        bundle.putString("credit_id", credit_id);
        bundle.putString("spend_detail_id", spend_detail_id);
        bundle.putInt("update_list_event", updateListEvent);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(UseMoneyReviewDetailFragment.newInstance(bundle));
        fragments.add(UseMoneyCreditDataListFragment.newInstance(bundle));
        fragments.add(UseMoneyReviewOpinionListFragment.newInstance(bundle));
        // The history tab is only added for re-applications, and it is built without this
        // arguments bundle.
        if ("1".equals(is_re_apply)) {
            fragments.add(new UseMoneyDataHistoryListFragment());
        }
        return fragments;
    }

    /**
     * Save action captured by onCreateOptionsMenu so that onMessage can relabel it later.
     */
    MenuItem item;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // This is the same test onCreateOptionsMenu uses to show the item, so the branch taken
            // matches the visible label. The company type is read from shared preferences on each
            // click.
            if ("5".equals(task_id) && "1".equals(SPUtil.get("key_company_type", ""))) {
                Bundle bundle = new Bundle();
                bundle.putString("spend_detail_id", spend_detail_id);
                bundle.putString("loan_duration", loan_duration);
                bundle.putString("loan_money", loan_money);
                bundle.putInt("tag", TAG_CREATE);
                bundle.putInt("update_list_event", updateListEvent);
                // Registering here lets onMessage receive the update_list_event message, whose
                // code is passed along in the bundle.
                EventBusUtil.register(this);
                Intent intent = new Intent(activity, LoanInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if ("6".equals(task_id)) {
                Bundle bundle = new Bundle();
                bundle.putString("spend_detail_id", spend_detail_id);
                bundle.putInt("tag", TAG_DETAIL);
                Intent intent = new Intent(activity, LoanTimeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // The click is consumed even when neither branch applies.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        item = menu.findItem(R.id.save);
        // For example, task_id "5" with company type "2" fails both tests and the item is hidden.
        if ("5".equals(task_id) && "1".equals(SPUtil.get("key_company_type", ""))) {
            menu.findItem(R.id.save).setTitle("更新放款时间");
            menu.findItem(R.id.save).setVisible(true);
        } else if ("6".equals(task_id)) {
            menu.findItem(R.id.save).setTitle("查看放款凭证");
            menu.findItem(R.id.save).setVisible(true);
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

}

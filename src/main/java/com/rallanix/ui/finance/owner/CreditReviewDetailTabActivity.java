/*
 * Tabbed review detail screen driven by intent extras. type picks the toolbar title, and type,
 * project_id, credit_id and update_list_event go into one Bundle passed to the three fixed tabs. A
 * fourth history tab is added only for a re-application. The save item becomes a fill-rate action
 * that opens CreateRateActivity for this credit_id, but only when task_id is "5" and the stored
 * company type is "1".
 */
package com.rallanix.ui.finance.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.finance.owner.data.CreditDataHistoryListFragment;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;

public class CreditReviewDetailTabActivity extends TabViewPagerActivity {
    private int type;
    private int updateListEvent;
    private String project_id;
    private String credit_id;
    private String task_id;
    private String is_re_apply;
    MenuItem item;

    @Override
    protected String getToolbarTitle() {
        // Types 1 and 2 get the credit review title and types 3 and 4 the drawdown review title;
        // any other value falls back to the credit title.
        if (type ==1 || type==2) {
            return "项目授信审核详情";
        } else if (type ==3 || type==4) {
            return "项目用款审核详情";
        }
        return "项目授信审核详情";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        type = getIntent().getIntExtra("type", 1);
        project_id = getIntent().getStringExtra("project_id");
        credit_id = getIntent().getStringExtra("credit_id");
        updateListEvent = getIntent().getIntExtra("update_list_event", 0);
        task_id = getIntent().getStringExtra("task_id");
        is_re_apply = getIntent().getStringExtra("is_re_apply");
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("project_id", project_id);
        bundle.putString("credit_id", credit_id);
        bundle.putInt("update_list_event", updateListEvent);

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ReviewDetailFragment.newInstance(bundle));
        fragments.add(CreditDataListFragment.newInstance(bundle));
        fragments.add(ReviewOpinionListFragment.newInstance(bundle));
        // Only the exact string "1" adds the history tab, and that tab is created without the
        // shared bundle.
        if("1".equals(is_re_apply)){
            fragments.add(new CreditDataHistoryListFragment());
        }
        return fragments;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // This repeats the check in onCreateOptionsMenu, so the action runs only when the item
            // is shown. The click is consumed either way.
            if ("5".equals(task_id) && "1".equals(SPUtil.get("key_company_type",""))) {
                Bundle bundle = new Bundle();
                bundle.putString("credit_id", credit_id);
                create(CreateRateActivity.class, bundle);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        this.item = menu.findItem(R.id.save);
        // The item is retitled and shown only for that task and company type; otherwise it stays
        // hidden.
        if ("5".equals(task_id) && "1".equals(SPUtil.get("key_company_type",""))) {
            menu.findItem(R.id.save).setTitle("填写费率");
            menu.findItem(R.id.save).setVisible(true);
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }
}

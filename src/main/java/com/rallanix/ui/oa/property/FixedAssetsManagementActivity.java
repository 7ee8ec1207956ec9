/*
 * Hosts the fixed-asset list fragment and adds one menu action that opens
 * CreateFixedAssetsActivity for a new stock-in entry. When that action fires, the activity
 * registers itself on the event bus and gives the create screen the code held in updateListEvent.
 * onMessage later compares incoming messages against that same code and asks the stored fragment
 * to refresh.
 */
package com.rallanix.ui.oa.property;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FixedAssetsManagementActivity extends BaseRecyclerActivity<FixedAssetsManagementFragment> {
    /**
     * Event code sent to the create screen under the key update_list_event; onMessage refreshes
     * the list only when message.what equals it.
     */
    private final int updateListEvent = 20098;
    FixedAssetsManagementFragment fixedAssetsManagementFragment;

    @Override
    protected FixedAssetsManagementFragment getFragment() {
        // Keeps the created instance so that onMessage can call autoRefresh on it later.
        fixedAssetsManagementFragment = FixedAssetsManagementFragment.newInstance();
        return fixedAssetsManagementFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem menuItem = menu.findItem(R.id.save);
        // Reuses the shared save menu and relabels its item as stock-in (入库).
        menuItem.setTitle("入库");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 点击入库跳去入库界面
        if (item.getItemId() == R.id.save && ClickUtil.isNotFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("update_list_event", updateListEvent);
            // Registers before opening the create screen so that a message posted with
            // updateListEvent can reach onMessage.
            EventBusUtil.register(this);
            create(CreateFixedAssetsActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessage(@NonNull Message message) {
        super.onMessage(message);
        if (message.what == updateListEvent) {
            fixedAssetsManagementFragment.autoRefresh();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "固定资产管理";
    }

}

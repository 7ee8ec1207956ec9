/*
 * Activity hosting the consumables list fragment, with a menu item titled 入库 that opens
 * CreateConsumableActivity with an event code in the bundle. It registers on the event bus when
 * that screen is opened, and a later message carrying the same code, delivered on the main thread,
 * makes the fragment refresh its list.
 */
package com.rallanix.ui.oa.property.consumable;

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

public class ConsumableManagementActivity extends BaseRecyclerActivity<ConsumableManagementFragment> {
    ConsumableManagementFragment fixedAssetsManagementFragment;
    /**
     * Event code passed under update_list_event and matched in onMessage.
     */
    private final int updateListEvent = 20098;

    @Override
    protected ConsumableManagementFragment getFragment() {
        // Kept so onMessage can refresh the same fragment instance.
        fixedAssetsManagementFragment = ConsumableManagementFragment.newInstance();
        return fixedAssetsManagementFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem menuItem = menu.findItem(R.id.save);
        menuItem.setTitle("入库");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item acts, and ClickUtil drops rapid repeat taps.
        if ((item.getItemId() == R.id.save) && ClickUtil.isNotFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("update_list_event", updateListEvent);
            EventBusUtil.register(this);
            create(CreateConsumableActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessage(@NonNull Message msg) {
        super.onMessage(msg);
        if (msg.what == updateListEvent) {
            fixedAssetsManagementFragment.autoRefresh();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "易耗品管理";
    }

}

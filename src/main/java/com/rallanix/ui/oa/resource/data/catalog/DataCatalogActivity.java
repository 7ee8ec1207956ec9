/*
 * Hosts DataCatalogFragment in a recycler screen and adds a toolbar action that opens the create
 * form for a catalog under the folder the fragment is showing. Before launching the form, it
 * registers itself on EventBus and passes an event code. When a Message with that code arrives on
 * the main thread, it refreshes the fragment's list.
 */
package com.rallanix.ui.oa.resource.data.catalog;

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

public class DataCatalogActivity extends BaseRecyclerActivity<DataCatalogFragment> {
    /**
     * Kept from getFragment so the menu handler and onMessage can reach the fragment's current
     * pid, name and refresh.
     */
    DataCatalogFragment fragment;
    @Override
    protected DataCatalogFragment getFragment() {
        fragment = new DataCatalogFragment();
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return "目录维护";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem search = menu.findItem(R.id.save);
        // Reuses the save menu resource, relabelled as the add action.
        search.setTitle("新增");
        return true;
    }

    /**
     * Handed to the create form as update_list_event and matched against Message.what in
     * onMessage.
     */
    private final int updateListEvent = 10098;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // ClickUtil filters rapid repeated taps so only one form is opened.
            if (ClickUtil.isNotFastClick()) {
                Bundle bundle = new Bundle();
                // The fragment's current folder becomes the new entry's parent; at root both are
                // "", so the form uses its own defaults.
                bundle.putString("parent_id", fragment.pid);
                bundle.putString("parent_name", fragment.name);
                bundle.putInt("update_list_event", updateListEvent);
                EventBusUtil.register(this);
                create(CreateDataCatalogActivity.class, bundle);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message event){
        super.onMessage(event);
        // Only a message with this code reloads the list; all other messages go to the base
        // handler alone.
        if(event.what == updateListEvent) fragment.autoRefresh();
    }
}

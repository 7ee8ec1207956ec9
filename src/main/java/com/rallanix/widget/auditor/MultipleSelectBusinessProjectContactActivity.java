/*
 * Hosts the contact multi-select fragment under a fixed title. It can show a toolbar add action
 * that asks the fragment to open a contact creation screen. The "showAdd" extra, false by default,
 * decides whether that menu appears.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;

public class MultipleSelectBusinessProjectContactActivity extends BaseRecyclerActivity<MultipleSelectBusinessProjectContactFragment> {

    MultipleSelectBusinessProjectContactFragment fragment;
    boolean showAdd;

    @Override
    protected String getToolbarTitle() {
        return "选择联系人";
    }

    @Override
    protected MultipleSelectBusinessProjectContactFragment getFragment() {
        // The fragment is created once and cached, so the menu handler calls create on the same
        // instance this method returns.
        if(fragment == null){
            fragment = new MultipleSelectBusinessProjectContactFragment();
        }
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if(intent != null && intent.getExtras() != null){
            showAdd = intent.getExtras().getBoolean("showAdd", false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("新增");
        // Returning showAdd hides the whole menu when it is false, even though the menu has
        // already been inflated and retitled.
        return showAdd;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting the retitled save item forwards to the fragment's create. The event is
        // reported as handled even when the fragment has not been created.
        if (item.getItemId() == R.id.save) {
          if(fragment != null){
              fragment.create();
          }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Hosts a ProductTypeListFragment on a recycler screen with a save menu. The save item tells the
 * fragment to commit, while the toolbar's back arrow first calls saveToLast and then closes the
 * activity.
 */
package com.rallanix.module.usersys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;

public class ProductTypeListActivity extends BaseRecyclerActivity<ProductTypeListFragment> {

    @Override
    protected String getToolbarTitle() {
        String type_name;
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // The title comes from the "type_name" extra. When the extra or the whole bundle is
            // missing, it falls back to 产品服务.
            type_name = extras.getString("type_name", "产品服务");
        } else {
            type_name = "产品服务";
        }

        return type_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolbar.setNavigationOnClickListener((view) -> {
            fragment.saveToLast();
            finish();
        });
    }


    /**
     * Assigned only in getFragment, so the toolbar and menu handlers rely on getFragment having
     * run first.
     */
    ProductTypeListFragment fragment;

    @Override
    protected ProductTypeListFragment getFragment() {
        if (null == fragment) {
            fragment = new ProductTypeListFragment();
        }
        return fragment;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // The click is consumed after the fragment commits. Other menu items go to the base
            // class.
            fragment.commit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}

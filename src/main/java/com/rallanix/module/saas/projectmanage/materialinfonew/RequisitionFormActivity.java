/*
 * Shows one material requisition form in two tabs, the detail fragment first and the product list
 * second, both given the launching intent's extras as arguments. initParams stores those extras
 * and the isShowEdit flag, and initFragments needs them already set. The menu uses the flag to
 * show an edit action that forwards to the detail fragment's gotoActivity.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.utils.LogUtil;

import java.util.ArrayList;

/**
 * 物资申请
 */
public class RequisitionFormActivity extends TabViewPagerActivity {
    public String pid;
    Bundle bundle;
    private RequisitionFormDetailFragment requisitionFormDetailFragment;
    private boolean isShowEdit;

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        RequisitionFormListFragment productListFragment = new RequisitionFormListFragment();
        productListFragment.setArguments(bundle);
        requisitionFormDetailFragment = new RequisitionFormDetailFragment();
        // Both fragments receive the same Bundle instance as arguments.
        requisitionFormDetailFragment.setArguments(bundle);
        fragments.add(requisitionFormDetailFragment);
        fragments.add(productListFragment);
        return fragments;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The intent must carry extras, since getExtras() is dereferenced directly. A missing
        // isShowEdit reads as false, which hides the edit action.
        pid = getIntent().getExtras().getString("pid");
        bundle = getIntent().getExtras();
        isShowEdit = bundle.getBoolean("isShowEdit");
        LogUtil.w("----:pid:" + pid + bundle.toString());
    }

    @Override
    protected String getToolbarTitle() {
        return "物资申请信息";
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            LogUtil.w("点击了编辑");
            // requisitionFormDetailFragment is set in initFragments, so this relies on the tabs
            // having been built.
            requisitionFormDetailFragment.gotoActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        if (isShowEdit) {
            menu.findItem(R.id.save).setVisible(true);
            // The save menu item is renamed so that it serves as the edit action.
            menu.findItem(R.id.save).setTitle("编辑");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }
}

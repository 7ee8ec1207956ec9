/*
 * Project material-info hub with three tabs: requisition forms, goods awaiting receipt and goods
 * already received. If the company type saved in preferences is "2" or "3", it opens
 * ProjectMaterialReceiverActivity instead and closes itself. The "新增" menu item starts
 * AddProjectRequisitionFormActivity in create mode. When that screen returns RESULT_OK under
 * request code 222, the requisition-form tab is refreshed.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.module.saas.projectmanage.materialinfo.ProjectMaterialReceiverActivity;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;

/**
 * 项目端 - > 项目工作台 -> 物资信息-> 项目领料单列表
 */

public class MaterialInfo2Activity extends TabViewPagerActivity {

    /**
     * Shared by startActivityForResult and onActivityResult so that only results from the add
     * screen trigger a refresh.
     */
    private int mRequestCode = 222;
    /**
     * Kept as a field so onActivityResult can refresh this tab without looking it up.
     */
    private ProjectRequisitionFormFragment projectRequisitionFormFragment;

    @Override
    protected String getToolbarTitle() {
        return "物资信息";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        projectRequisitionFormFragment = new ProjectRequisitionFormFragment();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(projectRequisitionFormFragment);
        fragments.add(new ProjectAwaitGoodsFragment());
        fragments.add(new ProjectAwaitGoodsAlreadyFragment());
        return fragments;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        String companyType = SPUtil.get("key_company_type", "");
        // The stored value is compared as a string; a missing value defaults to "", which matches
        // neither, so the screen stays.
        if ("3".equals(companyType)
                || "2".equals(companyType)) {
            readyGo(ProjectMaterialReceiverActivity.class); // 接收记录
            finish();
        }
    }

    // 添加新增按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            LogUtil.w("点击了新增");
            Bundle in = new Bundle();
            // TAG_CREATE tells the add screen it is creating a new form.
            in.putInt("tag", TAG_CREATE);
            Intent i = new Intent(this, AddProjectRequisitionFormActivity.class);
            i.putExtras(in);
            startActivityForResult(i, mRequestCode);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared save menu is reused, with its item retitled as "新增".
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem menuItem = menu.findItem(R.id.save);
        menuItem.setTitle("新增");

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled add screen leaves the list
        // as it is.
        if ((requestCode == mRequestCode) && (resultCode == RESULT_OK)) {
            projectRequisitionFormFragment.autoRefreshLayout();
        }
    }
}

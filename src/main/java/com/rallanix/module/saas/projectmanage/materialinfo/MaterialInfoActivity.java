/*
 * Shows two tabs, one for material applications and one for material receipts. When the stored
 * company type calls for it, the user is sent straight to ProjectMaterialReceiverActivity instead.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;

/**
 * 物料详情
 */
public class MaterialInfoActivity extends TabViewPagerActivity {


    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(new ProjectMaterialApplyFragment());
        mFragments.add(new ProjectMaterialReceiverFragment());
        return mFragments;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // A company type of "2" or "3" skips the tabs: the receiver activity opens and this one
        // finishes. An unset key reads as "" and keeps the tabs.
        String type = SPUtil.get("key_company_type", "");
        if ("3".equals(type) || "2".equals(type)) {
            readyGo(ProjectMaterialReceiverActivity.class);
            finish();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "物资信息";
    }

}

/*
 * Tab screen for one receipt record: the first tab is GoodsDetailFragment, and the second is
 * GoodsListFragment, which gets the launching intent's extras as its arguments. initParams keeps
 * the pid extra in a static field, so all instances share it and it holds the value from the
 * latest launch.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.utils.LogUtil;

import java.util.ArrayList;

public class GoodsDetailTabActivity extends TabViewPagerActivity {

    Bundle bundle;

    @Override
    protected String getToolbarTitle() {
        return "接收信息";
    }

    public static String pid;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The launching intent must carry extras, since getExtras is dereferenced directly for
        // both pid and the bundle.
        pid = getIntent().getExtras().getString("pid");
        bundle = getIntent().getExtras();
        LogUtil.w("----:pid:" + pid
                + "  -- bundle:" + bundle.toString());
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();

        GoodsListFragment goodsListFragment = new GoodsListFragment();
        goodsListFragment.setArguments(bundle);

        fragments.add(new GoodsDetailFragment());
        fragments.add(goodsListFragment);
        return fragments;
    }
}

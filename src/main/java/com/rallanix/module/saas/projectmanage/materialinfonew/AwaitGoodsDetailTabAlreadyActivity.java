/*
 * The received-goods counterpart of the pending screen. It builds four pages, and initParams
 * copies the intent's pid and extras before the pages are created. The three list fragments share
 * the extras bundle as arguments. The first page, an AwaitGoodsDetaiAlreadylFragment, gets no
 * arguments, and the second page is MetarialList4Fragment instead of MetarialList2Fragment.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.utils.LogUtil;

import java.util.ArrayList;

public class AwaitGoodsDetailTabAlreadyActivity extends TabViewPagerActivity {

    /**
     * Static, so the last opened screen's pid is visible without an instance.
     */
    public static String pid;
    /**
     * Set in initParams and used as the fragments' arguments, so it must be filled before
     * initFragments runs.
     */
    Bundle bundle;

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        MetarialList3Fragment metarialList3Fragment = new MetarialList3Fragment();
        metarialList3Fragment.setArguments(bundle);
        MetarialListFragment metarialListFragment = new MetarialListFragment();
        metarialListFragment.setArguments(bundle);
        MetarialList4Fragment metarialList4Fragment = new MetarialList4Fragment();
        metarialList4Fragment.setArguments(bundle);

        // Page order is detail, MetarialList4Fragment, MetarialList3Fragment,
        // MetarialListFragment.
        fragments.add(new AwaitGoodsDetaiAlreadylFragment());
        fragments.add(metarialList4Fragment);
        fragments.add(metarialList3Fragment);
        fragments.add(metarialListFragment);
        return fragments;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Requires the launching intent to carry extras with a "pid" string.
        pid = getIntent().getExtras().getString("pid");
        this.bundle = getIntent().getExtras();
        LogUtil.w("----:pid:" + pid   + this.bundle.toString());
    }

    @Override
    protected String getToolbarTitle() {
        return "已接收采购单";
    }


}

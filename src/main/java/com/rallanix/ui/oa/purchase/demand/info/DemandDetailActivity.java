/*
 * Tabbed detail screen for a material demand form. The first tab is always the basic-info
 * fragment, and the intent's "type" picks the others: "3" adds a typed material list and a cart,
 * and any other value adds one material list. On finish, it posts the event id passed in by the
 * caller so the list can refresh that item.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.content.Intent;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.utils.EventBusUtil;

import java.util.ArrayList;

/**
 * 物资需求单详情
 */
public class DemandDetailActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        String type = getIntent().getStringExtra("type");
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // The info tab always gets "pass", whatever the type.
        fragments.add(DemandDetailInfoFragment.newInstance("pass"));
        if ("3".equals(type)) {
            fragments.add(MaterialDemandTypeFragment.newInstance(type));
            fragments.add(new ShopCartFragment());
        } else {
            fragments.add(MaterialDemandFragment.newInstance(type));
        }
        return fragments;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        //更新列表指定item详情
        updateDetailOfListEvent = getIntent().getIntExtra("UPDATE_LIST_DETAIL_EVENT", -1);
    }
    /**
     * -1 when the caller passed no id; it is still posted on finish.
     */
    int updateDetailOfListEvent;

    @Override
    protected String getToolbarTitle() {
        return "物资需求单";
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish, on every close of the screen.
        EventBusUtil.post(updateDetailOfListEvent, null);
    }
}

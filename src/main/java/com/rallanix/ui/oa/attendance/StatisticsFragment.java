/*
 * Hosts the attendance statistics screen as two tabs, 我的 (mine) and 月统计 (monthly statistics). init
 * fills a fragment list and a title list in the same order. It hands both lists to
 * TabViewPagerAdapter on the child fragment manager, then links the TabLayout to the ViewPager so
 * tabs and pages stay in step.
 */
package com.rallanix.ui.oa.attendance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.BaseMvpFragment;
import com.rallanix.base.TabViewPagerAdapter;

import java.util.ArrayList;

/**
 * 统计
 */
public class StatisticsFragment extends BaseMvpFragment {
    public ViewPager viewPager;
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        viewPager = view.findViewById(R.id.view_pager);
        fragments = new ArrayList<>();
        // MODE_FIXED spreads the two tabs across the bar's width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Titles must be added in the same order as fragments, because the adapter pairs them by
        // position.
        ArrayList<String> title = new ArrayList<>();
        fragments.add(new StatisticsMeFragment());//我的
        fragments.add(new StatisticsMonthFragment());//月统计
        title.add("我的");
        title.add("月统计");

        viewPager.setAdapter(new TabViewPagerAdapter(getChildFragmentManager(), fragments, title));
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_view_pager;
    }

}

/*
 * Tabbed screen for one member: basic info, monthly attendance and attendance detail. It reads the
 * "user_name" and "pid" extras into public fields before `super.onCreate`. The name becomes the
 * toolbar title.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.os.Bundle;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.module.saas.projectmanage.attendance.attendance.AttendanceDetailFragment;
import com.rallanix.module.saas.projectmanage.attendance.attendance.AttendanceMonthFragment;

import java.util.ArrayList;

public class MemberDetailActivity extends TabViewPagerActivity {

    public String user_name;
    public String pid;
    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        // The list order sets the tab order.
        list.add(new MemberDetailFragment());
        list.add(new AttendanceMonthFragment());
        list.add(new AttendanceDetailFragment());
        return list;
    }

    @Override
    protected String getToolbarTitle() {
        return user_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before `super.onCreate`, so the fields are already set while the
        // superclass creates the screen.
        user_name = getIntent().getExtras().getString("user_name");
        pid = getIntent().getExtras().getString("pid");
        super.onCreate(savedInstanceState);
    }
}

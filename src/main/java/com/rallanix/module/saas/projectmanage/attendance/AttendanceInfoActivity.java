/*
 * Shows attendance information in two tabs, each a GroupFragment created with the argument "1" or
 * "2". If launched with a non-empty group_id extra, it passes all extras to MemberActivity and
 * finishes, skipping the tabs.
 */
package com.rallanix.module.saas.projectmanage.attendance;

import android.content.Intent;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.module.saas.projectmanage.attendance.group.GroupFragment;
import com.rallanix.module.saas.projectmanage.attendance.member.MemberActivity;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;

/**
 * @describe 考勤信息的界面
 */
public class AttendanceInfoActivity extends TabViewPagerActivity {

    @Override
    protected String getToolbarTitle() {
        return "考勤信息";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Tab order follows list order, so the "1" fragment is first and the "2" fragment second.
        GroupFragment aFragment = GroupFragment.newInstance("1");
        fragments.add(aFragment);
        GroupFragment bFragment = GroupFragment.newInstance("2");
        fragments.add(bFragment);
        return fragments;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras returns null when the intent carries no extras, so it is checked before
        // group_id is read.
        if (intent.getExtras() != null) {
            String group_id = intent.getExtras().getString("group_id", "");
            if (!TextUtil.isNullOrEmply(group_id)) {
                readyGo(MemberActivity.class, intent.getExtras());
                // Finishing here removes this screen from the back stack, so going back from the
                // member screen doesn't return to the tabs.
                finish();
            }
        }
    }
}

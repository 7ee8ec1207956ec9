/*
 * Hosts three ApprovalFragment tabs, created with types 1, 2 and 3, in the base tab pager, and
 * offers helpers that decorate tab titles and badges. loadOther lets one tab refresh the other
 * two: given the current index, it calls the two remaining fragments. Each of those fragments is
 * touched only once its isReady flag is set. The fragment fields are assigned in initFragments, so
 * loadOther needs that method to have run first.
 */
package com.rallanix.ui.oa.approval;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;
import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class ApprovalActivity extends TabViewPagerActivity {
    ApprovalFragment fragment1,fragment2,fragment3;
    @Override
    protected String getToolbarTitle() {
        return "审批管理";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        fragment1 = ApprovalFragment.newInstance(1);
        fragment2 = ApprovalFragment.newInstance(2);
        fragment3 = ApprovalFragment.newInstance(3);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        return fragments;
    }


    /**
     * MsgView参数
     *
     * @param position   下标
     * @param leftMargin 左边距
     * @param topMargin  上边距
     * @param bottomMargin 下边距
     * @param count      消息条数 正数
     */
    public void setMsgViewParams(int position, int leftMargin, int topMargin, int bottomMargin, int count) {
        // The badge is shown first so that getMsgView returns a view whose layout params can be
        // adjusted; the cast below requires margin-type params.
        tabLayout.showMsg(position, count);
        MsgView msgView = tabLayout.getMsgView(position);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) msgView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = bottomMargin;
        msgView.setLayoutParams(layoutParams);
    }

    public void setMsgViewParams(int position,String title,int num) {
        TextView titleView = tabLayout.getTitleView(position);
        String tab1 = title + "(" + num + ")";
        SpannableString ss = new SpannableString(tab1);
        // The red span starts at index 4, which is the end of a four-character title, so only the
        // bracketed count is colored. For example, "审批管理" with 3 gives "审批管理(3)" with "(3)" in
        // red. A zero or negative count shows the bare title instead.
        if (num > 0) {
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 4, tab1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ss);
        }else {
            titleView.setText(title);
        }

    }

    public void loadOther(int curIndex) {
        // An index other than 1, 2 or 3 refreshes nothing.
        if (1 == curIndex) {
            loadFragment2();
            loadFragment3();
        } else if (2 == curIndex) {
            loadFragment1();
            loadFragment3();
        } else if (3 == curIndex) {
            loadFragment1();
            loadFragment2();
        }
    }

    private void loadFragment1() {
        // A fragment whose isReady flag is false is left alone. When it is ready, its detail state
        // is refreshed before its list.
        if (fragment1.isReady) {
            fragment1.listToDetailRefresh();
            fragment1.refreshList();
        }
    }

    private void loadFragment2() {
        if (fragment2.isReady) {
            fragment2.listToDetailRefresh();
            fragment2.refreshList();
        }
    }

    private void loadFragment3() {
        if (fragment3.isReady) {
            fragment3.listToDetailRefresh();
            fragment3.refreshList();
        }
    }

}

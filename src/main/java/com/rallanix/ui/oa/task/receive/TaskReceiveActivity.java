/*
 * Hosts three TaskReceiveFragment tabs for task statuses 0, 1 and 2. setMsgViewParams lets those
 * fragments write a count into a tab title and color it red.
 */
package com.rallanix.ui.oa.task.receive;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class TaskReceiveActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // The tab position equals the status, and the fragment writes counts to positions 0 and 2
        // on that basis.
        fragments.add(TaskReceiveFragment.newInstance(0));
        fragments.add(TaskReceiveFragment.newInstance(1));
        fragments.add(TaskReceiveFragment.newInstance(2));
        return fragments;
    }

    public void setMsgViewParams(int position, String t, int number) {
        TextView textView = tabLayout.getTitleView(position);
        if (number > 0) {
            String text = t + "(" + number + ")";
            SpannableString spannableString = new SpannableString(text);
            // The span starts at index 3, which fits a three-character title: "未完成(5)" colors
            // "(5)". A count of zero or less leaves the plain title.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(t);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "我参与的";
    }
}

/*
 * Hosts the three pages of tasks the current user has sent, one TaskPublishFragment per status,
 * and lets those fragments write a red count into a tab title.
 */
package com.rallanix.ui.oa.task.publish;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class TaskPublishActivity extends TabViewPagerActivity {


    @Override
    protected String getToolbarTitle() {
        return "我派发的";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        // Each fragment's position in the list equals its type argument, so the tab index and the
        // status code are the same number.
        list.add(TaskPublishFragment.newInstance(0));
        list.add(TaskPublishFragment.newInstance(1));
        list.add(TaskPublishFragment.newInstance(2));
        return list;
    }


    public void setMsgViewParams(int index, String name, int number) {
        TextView titleView = tabLayout.getTitleView(index);
        if (number > 0) {
            String titleStr = name + "(" + number + ")";
            SpannableString mSpanTitle = new SpannableString(titleStr);
            // The span starts at index 3 because the fragment passes three-character tab names.
            // For example, "未完成(5)" has length 6, so only "(5)" turns red. A count of zero or less
            // shows the bare name.
            mSpanTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 3, titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(mSpanTitle);
        } else {
            titleView.setText(name);
        }
    }
}

package com.rallanix.ui.oa.task.approval;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;

import java.util.ArrayList;

public class TaskApprovalActivity extends TabViewPagerActivity {

    @Override
    protected String getToolbarTitle() {
        return "我负责的";
    }


    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(TaskApprovalFragment.newInstance(0));
        fragments.add(TaskApprovalFragment.newInstance(1));
        fragments.add(TaskApprovalFragment.newInstance(2));
        return fragments;
    }


    public void setMsgViewParams(int position, String text, int msgCount) {
        TextView t = tabLayout.getTitleView(position);
        if (msgCount > 0) {
            String s = text + "(" + msgCount + ")";
            SpannableString spannableString = new SpannableString(s);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorRed));
            spannableString.setSpan(colorSpan, 3, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            t.setText(spannableString);
        } else {
            t.setText(text);
        }
    }
}

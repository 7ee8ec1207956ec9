package com.rallanix.ui.oa.notice;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.notice.approval.NoticeApprovalFragment;
import com.rallanix.ui.oa.notice.publish.NoticePublishFragment;
import com.rallanix.ui.oa.notice.receive.NoticeReceiveFragment;

import java.util.ArrayList;

public class NoticeActivity extends TabViewPagerActivity {

    NoticePublishFragment noticePublishFragment;
    NoticeApprovalFragment noticeApprovalFragment;
    NoticeReceiveFragment noticeReceiveFragment;

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // The order fixes the tab positions: 0 publish, 1 approval, 2 receive.
        // NoticeApprovalFragment passes indices 1 and 2 to setMsgViewParams, so reordering these
        // would put counts on the wrong tabs.
        noticePublishFragment = new NoticePublishFragment();
        noticeApprovalFragment = new NoticeApprovalFragment();
        noticeReceiveFragment = new NoticeReceiveFragment();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(noticePublishFragment);
        fragments.add(noticeApprovalFragment);
        fragments.add(noticeReceiveFragment);
        return fragments;
    }

    @Override
    protected String getToolbarTitle() {
        return "通知公告";
    }

    public void setMsgViewParams(int position, String title, int count) {
        TextView titleView = tabLayout.getTitleView(position);
        // A count of zero or less shows the bare title with no brackets.
        if (count > 0) {
            String str = title + "(" + count + ")";
            SpannableString ss = new SpannableString(str);
            // The red span starts at the fixed index 4, so only the part after a four-character
            // title is coloured. For example, "我审核的" with count 3 gives "我审核的(3)", and indices 4
            // to 7, "(3)", turn red.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ss);

        } else {
            titleView.setText(title);
        }
    }

    public void loadPublishListAndCount(){
        // isReady becomes true only at the end of the fragment's init, after its search box is
        // bound. Refreshing earlier would read a view that does not exist yet.
        if (noticePublishFragment.isReady) {
            noticePublishFragment.listToDetailRefresh();
            noticePublishFragment.refreshList();
        }
    }

    public void loadApprovalListAndCount(){
        if (noticeApprovalFragment.isReady) {
            noticeApprovalFragment.listToDetailRefresh();
            noticeApprovalFragment.refreshList();
        }
    }

    public void loadReceiveListAndCount(){
        if (noticeReceiveFragment.isReady) {
            noticeReceiveFragment.listToDetailRefresh();
            noticeReceiveFragment.refreshList();
        }
    }

}

/*
 * Shows two tabs of transfer-receipt lists and a title-bar action that sends the items chosen on
 * the first tab to ReceiverDetailActivity. supplyTabs registers FragmentAllotNotReciver at index 0
 * and FragmentAllotReceiver at index 1. The click handler and onDestroy rely on that order and
 * cast item 0 to FragmentAllotNotReciver. onPageScrolled keeps the action visible only while tab 0
 * is current.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.FragmentAllotNotReciver;
import user.rallanix.com.activity.app.project.fragment.FragmentAllotReceiver;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.zhuku.com.activity.app.project.activity.wuziguanli.ReceiverDetailActivity;

public class AllotReceiverActivity extends IndicatorFragmentActivity {

    private String TAG = "AllotReceiverActivity";

    /**
     * Tab indices; they must match the order of the tabs.add calls in supplyTabs.
     */
    public final static int FRAGMENT_ONE = 0;
    public final static int FRAGMENT_TWO = 1;
    private int projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("调拨接收");
        tv_project_title_left.setText("接收");
        tv_project_title_left.setVisibility(View.VISIBLE);
        // Defaults to -1 when the launching intent carries no projectId extra.
        projectId = getIntent().getIntExtra("projectId", -1);
        tv_project_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selection from the tab-0 fragment, so the action depends on that
                // fragment staying at index FRAGMENT_ONE.
                FragmentAllotNotReciver fragmentAllotNotReciver = (FragmentAllotNotReciver) myAdapter.getItem(FRAGMENT_ONE);
                ArrayList<String> list = fragmentAllotNotReciver.getList();
                LogPrint.logILsj(TAG, list.toString());
                // An empty selection shows a toast and opens nothing.
                if (list.size() == 0) {
                    ToastUtils.showToast(AllotReceiverActivity.this, "未选择");
                } else {
                    // strip the surrounding brackets to get a comma separated id list
                    String s = list.toString();
                    // Example: a selection of "3" and "7" prints as "[3, 7]" and becomes "3, 7";
                    // the separator keeps its space after each comma.
                    s=s.substring(1,s.length()-1);

                    LogPrint.logILsj(TAG,s);
                    Intent i = new Intent(AllotReceiverActivity.this, ReceiverDetailActivity.class);
                    i.putExtra("ids", s);
                    startActivity(i);
                }
            }
        });

    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_ONE, getString(R.string.fragment_wuzi_will), FragmentAllotNotReciver.class));
        tabs.add(new TabInfo(FRAGMENT_TWO, getString(R.string.fragment_wuzi_haven), FragmentAllotReceiver.class));
        return FRAGMENT_ONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                              int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Checks mCurrentTab rather than the scroll position argument, so visibility follows the
        // tab the activity treats as current while scrolling.
        if (mCurrentTab == 0) {
            tv_project_title_left.setVisibility(View.VISIBLE);
        } else {
            tv_project_title_left.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is checked because onDestroy can run before any tabs exist; once it is set,
        // the tab-0 fragment's selection list is cleared.
        if(myAdapter!=null){
            FragmentAllotNotReciver getFragment =  (FragmentAllotNotReciver) myAdapter.getItem(0);
            ArrayList<String> list = getFragment.getList();
            list.clear();
        }

    }
}

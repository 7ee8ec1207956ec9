/*
 * Shows a review screen with day, week and month tabs, each backed by its own fragment class. It
 * sets the screen title and hides the left title view.
 */
package user.rallanix.com.activity.office.log;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.office.log.fragment.MyReviewDayFragment;
import user.rallanix.com.activity.office.log.fragment.MyReviewMonthFragment;
import user.rallanix.com.activity.office.log.fragment.MyReviewWeekFragment;
import user.rallanix.com.bean.TabInfo;

public class MyReviewActivity extends IndicatorFragmentActivity {

    /**
     * Tab ids passed to TabInfo, numbered 0 to 2 in the order the tabs are added.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    public static final int FRAGMENT_THREE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the title views can be found.
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_project_title)).setText("我的审阅");
        ((TextView) findViewById(R.id.tv_project_title_left)).setVisibility(View.GONE);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_ONE, "日报", MyReviewDayFragment.class));
        tabs.add(new TabInfo(FRAGMENT_TWO, "周报", MyReviewWeekFragment.class));
        tabs.add(new TabInfo(FRAGMENT_THREE, "月报", MyReviewMonthFragment.class));
        // Hands the day tab's id back to the base class.
        return FRAGMENT_ONE;
    }
}

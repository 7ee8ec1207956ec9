/*
 * Tabbed screen of the user's own daily, weekly and monthly logs, built on
 * IndicatorFragmentActivity. supplyTabs adds one fragment class per report kind under ids 0 to 2
 * and returns 0, so the daily tab opens first. After super.onCreate, initView sets the title,
 * hides the left title text and the search icon, and records the current time.
 */
package user.rallanix.com.activity.office.log;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.office.log.fragment.MyLogDayFragment;
import user.rallanix.com.activity.office.log.fragment.MyLogMonthFragment;
import user.rallanix.com.activity.office.log.fragment.MyLogWeekFragment;
import user.rallanix.com.bean.TabInfo;

/**
 * 我的日志
 */

public class MyLogActivity extends IndicatorFragmentActivity {
    /**
     * Set once in initView to the moment the screen was built. Nothing in this class updates it
     * later.
     */
    private Calendar nowClaendar;//用于存储当前时间
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = FRAGMENT_ONE + 1;
    public static final int FRAGMENT_THREE = FRAGMENT_TWO + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        TextView titleTV = (TextView) findViewById(R.id.tv_project_title);
        titleTV.setText("我的日志");
        TextView titleTVLeft = (TextView) findViewById(R.id.tv_project_title_left);
        titleTVLeft.setVisibility(View.GONE);
        ImageView ivTime = (ImageView) findViewById(R.id.search);
        // INVISIBLE keeps the search icon's space in the title bar, unlike GONE, which is used for
        // the left title above.
        ivTime.setVisibility(View.INVISIBLE);
        nowClaendar = Calendar.getInstance();//获取当前时间

    }


    /**
     * The returned id picks the tab shown first: FRAGMENT_ONE, the daily fragment.
     */
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add( new TabInfo(FRAGMENT_ONE, "日报", MyLogDayFragment.class) );
        tabs.add( new TabInfo(FRAGMENT_TWO, "周报", MyLogWeekFragment.class) );
        tabs.add( new TabInfo(FRAGMENT_THREE, "月报", MyLogMonthFragment.class));
        return FRAGMENT_ONE;
    }
}

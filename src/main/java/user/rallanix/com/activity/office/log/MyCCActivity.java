/*
 * Tabbed screen of the daily, weekly and monthly logs copied to the user, built on
 * IndicatorFragmentActivity. supplyTabs adds one fragment class per report kind under ids 0 to 2
 * and returns 0, so the daily tab opens first. initView runs after super.onCreate, sets the title
 * and hides the left title text.
 */
package user.rallanix.com.activity.office.log;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.office.log.fragment.MyCCDayFragment;
import user.rallanix.com.activity.office.log.fragment.MyCCMonthFragment;
import user.rallanix.com.activity.office.log.fragment.MyCCWeekFragment;
import user.rallanix.com.bean.TabInfo;

/**
 * 我的抄送
 */

public class MyCCActivity extends IndicatorFragmentActivity {
    /**
     * Tab ids count up from 0 in the same order the tabs are added in supplyTabs.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = FRAGMENT_ONE + 1;
    public static final int FRAGMENT_THREE = FRAGMENT_TWO + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * Looks up the views only after super.onCreate has run, then sets the title and hides the left
     * title with GONE so it takes no space.
     */
    private void initView() {
        TextView titleTV = (TextView) findViewById(R.id.tv_project_title);
        titleTV.setText("抄送给我的");
        TextView titleTVLeft = (TextView) findViewById(R.id.tv_project_title_left);
        titleTVLeft.setVisibility(View.GONE);
    }
    /**
     * The returned id picks the tab shown first: FRAGMENT_ONE, the daily fragment.
     */
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add( new TabInfo(FRAGMENT_ONE, "日报", MyCCDayFragment.class) );
        tabs.add( new TabInfo(FRAGMENT_TWO, "周报", MyCCWeekFragment.class) );
        tabs.add( new TabInfo(FRAGMENT_THREE, "月报", MyCCMonthFragment.class));
        return FRAGMENT_ONE;
    }
}

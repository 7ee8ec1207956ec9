/*
 * Builds a three-tab log search screen on IndicatorFragmentActivity, with day, week and month
 * report tabs, each backed by its own fragment class. onCreate lets the base class set up the
 * screen, then initView sets the title and hides the extra header controls. The tab list comes
 * from the supplyTabs override.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.fragment.OwnerMyLogDayFragment;
import user.rallanix.com.activity.app.partysupervision.fragment.OwnerMyLogMonthFragment;
import user.rallanix.com.activity.app.partysupervision.fragment.OwnerMyLogWeekFragment;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;

/**
 * 日志查询
 */

public class OwnerMyLogActivity extends IndicatorFragmentActivity {
    /**
     * Tab ids for the day, week and month tabs, in the order supplyTabs adds them.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    public static final int FRAGMENT_THREE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate, so its findViewById calls search the layout the base
        // class has already set up.
        initView();
    }

    private void initView() {
        TextView mTvProjectTitle = (TextView) findViewById(R.id.tv_project_title);//整个标题

        mTvProjectTitle.setText("日志查询");

        TextView mTvProjectTitleLeft = (TextView) findViewById(R.id.tv_project_title_left);//标题左边的
        // GONE removes the left title from the layout entirely.
        mTvProjectTitleLeft.setVisibility(View.GONE);

        ImageView mSearch = (ImageView) findViewById(R.id.search);
        // INVISIBLE, unlike GONE, keeps the icon's space so the header does not shift. The icon
        // image is still replaced even though it is not shown.
        mSearch.setVisibility(View.INVISIBLE);
        mSearch.setImageResource(R.mipmap.xiaorili);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_ONE, "施工日报", OwnerMyLogDayFragment.class));
        tabs.add(new TabInfo(FRAGMENT_TWO, "施工周报", OwnerMyLogWeekFragment.class));
        tabs.add(new TabInfo(FRAGMENT_THREE, "施工月报", OwnerMyLogMonthFragment.class));
        // Returns 0, the same value as FRAGMENT_ONE.
        return 0;
    }
}

/*
 * Builds a three-tab screen of the tasks the user takes part in, on top of
 * IndicatorFragmentActivity. onCreate lets the base class build the screen, then retitles the
 * header and hides its left-side view. supplyTabs fills the tab list with the unfinished, finished
 * and overdue fragments, in that order.
 */
package user.rallanix.com.activity.office.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.office.task.fragment.ParticipateTaskEndFragment;
import user.rallanix.com.activity.office.task.fragment.ParticipateTaskProgressFragment;
import user.rallanix.com.activity.office.task.fragment.ParticipateTaskTimeOutFragment;
import user.rallanix.com.bean.TabInfo;

public class TaskParticipateInTop extends IndicatorFragmentActivity {


    //第一个 位置
    public static final int FRAGMENT_ONE = 0;

    //第二个 位置
    public static final int FRAGMENT_TWO = 1;

    //第三个 位置
    public static final int FRAGMENT_THREE = 2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because findViewById only finds the header views once the
        // base class has set the content view; called earlier, both lookups return null.
        initView();
    }

    private void initView(){
        TextView tvTitle = (TextView) findViewById(R.id.tv_project_title);
        tvTitle.setText("我参与的");
        TextView tvClose = (TextView) findViewById(R.id.tv_project_title_left);
        tvClose.setVisibility(View.GONE);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabInfoList) {
        // Each tab's id is its position constant, so list order 0, 1, 2 matches the ids.
        tabInfoList.add(new TabInfo(FRAGMENT_ONE,"未完成", ParticipateTaskProgressFragment.class));
        tabInfoList.add(new TabInfo(FRAGMENT_TWO,"已完成", ParticipateTaskEndFragment.class));
        tabInfoList.add(new TabInfo(FRAGMENT_THREE,"已超期", ParticipateTaskTimeOutFragment.class));
        // Returns the id of the first tab, 未完成.
        return FRAGMENT_ONE;
    }

}

/*
 * Shows the tasks the user has distributed as three tabs: unfinished, finished and overdue, each
 * backed by its own fragment class. The intent extra "notifacation_flag" is read before
 * super.onCreate, so flag is set before the base activity's setup runs. supplyTabs uses flag to
 * choose the opening tab.
 */
package user.rallanix.com.activity.office.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.office.task.fragment.DistributeTaskEndFragment;
import user.rallanix.com.activity.office.task.fragment.DistributeTaskProcessFragment;
import user.rallanix.com.activity.office.task.fragment.DistributeTaskTimeOutFragment;
import user.rallanix.com.bean.TabInfo;

public class TaskDistributeTop extends IndicatorFragmentActivity {

    /**
     * After getIntentData this becomes null when the intent carries no such extra, so every use
     * checks for null.
     */
    private String flag = "";

    /**
     * These serve as tab ids and also as the start index that supplyTabs returns.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    public static final int FRAGMENT_THREE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntentData();
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_project_title)).setText("我派发的");
        ((TextView)findViewById(R.id.tv_project_title_left)).setVisibility(View.GONE);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabsList) {
        tabsList.add(new TabInfo(FRAGMENT_ONE, "未完成", DistributeTaskProcessFragment.class));
        tabsList.add(new TabInfo(FRAGMENT_TWO, "已完成", DistributeTaskEndFragment.class));
        tabsList.add(new TabInfo(FRAGMENT_THREE, "已超期", DistributeTaskTimeOutFragment.class));
        /*通知标记为"1"时，打开第二个标签*/
        return flag!= null && flag.equals("1") ? FRAGMENT_TWO:FRAGMENT_ONE;
    }

    /**
     * 获取传递来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        flag = intent.getStringExtra("notifacation_flag");

    }
}

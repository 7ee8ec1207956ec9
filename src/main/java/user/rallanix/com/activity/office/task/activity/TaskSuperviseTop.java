/*
 * Builds the same three-tab screen as the participation page, but for tasks the user is in charge
 * of. The header is titled 我负责的 and its left view is hidden. The tabs are backed by
 * FragmentTaskProcessing, FragmentTaskEnd and FragmentTaskTimeOut.
 */
package user.rallanix.com.activity.office.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.office.log.fragment.FragmentTaskEnd;
import user.rallanix.com.activity.office.log.fragment.FragmentTaskProcessing;
import user.rallanix.com.activity.office.log.fragment.FragmentTaskTimeOut;
import user.rallanix.com.bean.TabInfo;

public class TaskSuperviseTop extends IndicatorFragmentActivity {

    //第一个 位置
    public static final int FRAGMENT_ONE = 0;

    //第二个 位置
    public static final int FRAGMENT_TWO = 1;

    //第三个 位置
    public static final int FRAGMENT_THREE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate for the same reason as on the participation screen: the header
        // views only exist once the base class has set the content view.
        initView();
    }

    private void initView(){
        TextView tvTitle = (TextView) findViewById(R.id.tv_project_title);
        tvTitle.setText("我负责的");
        TextView tvClose = (TextView) findViewById(R.id.tv_project_title_left);
        tvClose.setVisibility(View.GONE);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabInfoList) {
        // Labels, ids and order match TaskParticipateInTop; only the fragment classes differ.
        tabInfoList.add(new TabInfo(FRAGMENT_ONE,"未完成", FragmentTaskProcessing.class));
        tabInfoList.add(new TabInfo(FRAGMENT_TWO,"已完成", FragmentTaskEnd.class));
        tabInfoList.add(new TabInfo(FRAGMENT_THREE,"已超期", FragmentTaskTimeOut.class));
        return FRAGMENT_ONE;
    }
}

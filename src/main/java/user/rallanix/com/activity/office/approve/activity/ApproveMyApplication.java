/*
 * Shows the user's own approval requests in two tabs, in progress and handled, and opens on the
 * tab chosen by a string extra of the launching Intent.
 */
package user.rallanix.com.activity.office.approve.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.office.log.fragment.FragmentApproveHandled;
import user.rallanix.com.activity.office.log.fragment.FragmentApproveProcessing;
import user.rallanix.com.bean.TabInfo;

public class ApproveMyApplication extends IndicatorFragmentActivity {

    public static final int FRAGMENT_ONE = 0;//处理中的Fragment
    public static final int FRAGMENT_TWO = 1;//已处理的Fragment

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so flag already holds it if the superclass
        // calls supplyTabs while it is being created.
        getIntentData();//获取Intent数据
        super.onCreate(savedInstanceState);
        initView();
    }


    //    设置tab
    private void initView() {
        ((TextView) findViewById(R.id.tv_project_title)).setText("我的申请");//头部名称
        ((TextView) findViewById(R.id.tv_project_title_left)).setVisibility(View.GONE);//头部工程名称设置隐藏

    }

    //    设置fragment
    @Override
    protected int supplyTabs(List<TabInfo> tabInfos) {
        tabInfos.add(new TabInfo(FRAGMENT_ONE, "处理中", FragmentApproveProcessing.class));
        tabInfos.add(new TabInfo(FRAGMENT_TWO, "已处理", FragmentApproveHandled.class));
        // Returns the index of the tab to open first: a notifacation_flag of "1" selects the
        // handled tab, and null or any other value selects the in-progress tab.
        return flag!=null&&flag.equals("1")?1:0;

    }

    //    获取Intent数据
    private void getIntentData() {
      flag= getIntent().getStringExtra("notifacation_flag");
    }

}

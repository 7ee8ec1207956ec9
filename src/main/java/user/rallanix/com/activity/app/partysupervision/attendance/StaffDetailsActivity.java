/*
 * Builds a personal-detail screen with two tabs, attendance records and basic information, on top
 * of IndicatorFragmentActivity. onCreate lets the superclass set up its views first, because
 * initView then uses the inherited title and search views. initView hides those controls, reads
 * groupId, title and id from the launching intent, and shows the title. groupId and id are static,
 * so the most recently opened screen's values are shared by every instance. supplyTabs adds both
 * tabs in order and returns the first tab's id.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;

public class StaffDetailsActivity extends IndicatorFragmentActivity {

    TabInfo info;
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;


    static  int groupId;
    protected static int id;

    protected String NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        tv_project_title_left.setVisibility(View.GONE);
        title.setText("个人详情");
        search.setVisibility(View.GONE);

        if(getIntent()!=null){
            groupId = getIntent().getIntExtra("groupId",0);
            NAME =  getIntent().getStringExtra("title");
            id = getIntent().getIntExtra("id",0);
            title.setText(NAME);
        }


    }

    private void initListener() {

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_ONE, "考勤记录", FragmentOne.class));
        info = new TabInfo(FRAGMENT_TWO, "基本信息", FragmentTwo.class);
        tabs.add(info);
        return FRAGMENT_ONE;
    }

}

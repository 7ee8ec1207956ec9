/*
 * Tabbed detail screen for one group member, with an attendance-record tab and a basic-info tab
 * (FragmentTwo). onCreate reads the title, member id and group id from the intent into static
 * fields. These outlive the instance and can be read by other code in the package. The title bar's
 * left button, labelled edit, passes the static isEdit flag to FragmentTwo. The back button calls
 * FragmentTwo's setFinish before closing. Scrolling hides the edit button while the current tab is
 * the attendance tab.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;

//成员
public class StaffDetailsActivity extends IndicatorFragmentActivity {


    /**
     * Tab ids, also used as page indexes in myAdapter, so FRAGMENT_TWO must stay the index that
     * supplyTabs gives FragmentTwo.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    /**
     * Static and passed to FragmentTwo as is. Nothing in this class changes it.
     */
    public static boolean isEdit = false;
    protected static String NAME;
    /**
     * Both default to 0 when the extras are missing.
     */
    protected static int id,groupId;
    TabInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        title.setText("个人详情");
        tv_project_title_left.setText("编辑");
        if (getIntent() != null) {
            NAME = getIntent().getStringExtra("title");
            id = getIntent().getIntExtra("id", 0);
            groupId = getIntent().getIntExtra("groupId", 0);
            title.setText(NAME);
        }
    }

    private void initListener() {
        tv_project_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast depends on supplyTabs adding FragmentTwo second, at index FRAGMENT_TWO.
                FragmentTwo item = (FragmentTwo) myAdapter.getItem(FRAGMENT_TWO);
                item.setEdit(isEdit);
            }
        });
        iv_appexa_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTwo item = (FragmentTwo) myAdapter.getItem(FRAGMENT_TWO);
                // FragmentTwo gets its setFinish call before the activity finishes.
                item.setFinish();
                finish();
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Runs on every scroll callback and reads mCurrentTab, so the edit button shows only on
        // the basic-info tab.
        if (mCurrentTab == FRAGMENT_ONE) {
            tv_project_title_left.setVisibility(View.GONE);
        } else {
            tv_project_title_left.setVisibility(View.VISIBLE);
        }
    }
}

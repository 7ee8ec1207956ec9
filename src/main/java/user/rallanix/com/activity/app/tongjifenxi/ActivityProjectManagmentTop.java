/*
 * Sets up the project business statistics screen as a three-tab page on top of
 * IndicatorFragmentActivity, with income contract, expenditure contract and cost/profit fragments.
 * onCreate runs the base setup first and then initView. initView adjusts the shared title bar and
 * copies the project ids from the launching intent into public fields.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentProjectCost;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentProjectExpenditure;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentProjectincome;
import user.rallanix.com.bean.TabInfo;

/**
 * Description:项目经营统计
 */

public class ActivityProjectManagmentTop extends IndicatorFragmentActivity {
    /**
     * Tab ids, matching the order in which supplyTabs adds the tabs: 0, 1, 2.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    public static final int FRAGMENT_THREE = 2;
    /**
     * Stay 0 when the launching intent lacks the matching extra.
     */
    public int mMakProjId;
    public int mProjId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.tv_project_title);
        title.setText("项目经营统计");

        TextView mRright = (TextView) findViewById(R.id.tv_project_title_left);
        mRright.setVisibility(View.GONE);

        ImageView search = (ImageView) findViewById(R.id.search);
        // INVISIBLE rather than GONE keeps the icon's space in the title bar; the calendar image
        // is set although it is not shown.
        search.setVisibility(View.INVISIBLE);
        search.setImageResource(R.mipmap.xiaorili);

        Intent intent = getIntent();
        if (intent != null) {
            mMakProjId = intent.getIntExtra("makProjId", 0);
            mProjId = intent.getIntExtra("projId", 0);
        }

    }

    @Override
    protected int supplyTabs(List<TabInfo> tabList) {
        tabList.add(new TabInfo(FRAGMENT_ONE, "收入合同", FragmentProjectincome.class));
        tabList.add(new TabInfo(FRAGMENT_TWO, "支出合同", FragmentProjectExpenditure.class));
        tabList.add(new TabInfo(FRAGMENT_THREE, "成本利润", FragmentProjectCost.class));
        // Returns 1 to the base class, which is both the id and the list position of the
        // expenditure tab.
        return FRAGMENT_TWO;
    }
}

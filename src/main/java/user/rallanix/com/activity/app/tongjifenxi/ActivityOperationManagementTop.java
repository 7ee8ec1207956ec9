/*
 * Shows the detail screen for one warning-management entry as an indicator activity with a single
 * tab hosting FragmentOperationWarning. onCreate reads the "id" extra sent by
 * ActivityOperationManagement into mId. It also sets the title and hides the indicator, the left
 * title and the search icon.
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
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentOperationWarning;
import user.rallanix.com.bean.TabInfo;

/**
 * 运营预警管理统计Top
 */
public class ActivityOperationManagementTop extends IndicatorFragmentActivity {

    /**
     * Entry id from the launching intent. It stays 0 when the intent or the extra is missing.
     */
    public int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mIndicator.setVisibility(View.GONE);
        TextView tv_project_title = (TextView) findViewById(R.id.tv_project_title);//标题
        TextView tv_project_title_left = (TextView) findViewById(R.id.tv_project_title_left);
        tv_project_title.setText("预警管理统计");
        tv_project_title_left.setVisibility(View.GONE);
        ImageView rv_search = (ImageView) findViewById(R.id.search);
        // The search icon is made invisible, not gone, so it still takes its layout space even
        // though an image is set on it next.
        rv_search.setVisibility(View.INVISIBLE);

        rv_search.setImageResource(R.mipmap.xiaorili);

        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getIntExtra("id", 0);
        }
    }

    public static final int FRAGMENT_ONE = 0;

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_TWO, "预警管理", FragmentOperationWarning.class));
        return FRAGMENT_TWO;
    }

    //预警管理
    public static final int FRAGMENT_TWO = 1;
    public static final int FRAGMENT_THREE = 2;
}

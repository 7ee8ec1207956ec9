/*
 * Builds a two-tab screen on IndicatorFragmentActivity with its own fragment class per tab. Once
 * the base set-up has run, it sets the title and hides the left title view.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.app.ziyuan.fragment.ZhengShuJieChuFragment;
import user.rallanix.com.activity.app.ziyuan.fragment.ZhengZhaoJieChuFragment;
import user.rallanix.com.bean.TabInfo;

/**
 * Lending of certificates and of licenses, one tab each.
 */
public class ZhengShuJieChuActivity extends IndicatorFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, because title and tv_project_title_left are used right after it and must be
        // set up by then.
        super.onCreate(savedInstanceState);
        title.setText("证书借出");
        tv_project_title_left.setVisibility(View.GONE);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        // The tabs go in the order shown, with ids 0 and 1 matching their positions in the list.
        tabs.add(new TabInfo(0, "证书", ZhengShuJieChuFragment.class));
        tabs.add(new TabInfo(1, "证照", ZhengZhaoJieChuFragment.class));
        return 0;
    }
}

/*
 * Sets up a two-tab screen on IndicatorFragmentActivity, one fragment class per tab, then sets its
 * title text and hides the left title view.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.app.ziyuan.fragment.CertificateGuihuanFragment;
import user.rallanix.com.activity.app.ziyuan.fragment.LicenseGuihuanFragment;
import user.rallanix.com.bean.TabInfo;

/**
 * Return of lent certificates and of lent licenses, one tab each.
 */
public class ZhengShuJGuiHuanActivity extends IndicatorFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title and tv_project_title_left must exist once super.onCreate returns, or these two
        // calls fail.
        title.setText("证书归还");
        tv_project_title_left.setVisibility(View.GONE);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        // Tabs are shown in the order added, with ids 0 and 1 matching their places in the list.
        tabs.add(new TabInfo(0, "证书", CertificateGuihuanFragment.class));
        tabs.add(new TabInfo(1, "证照", LicenseGuihuanFragment.class));
        return 0;
    }
}

/*
 * Builds a two-tab screen for browsing certificates and licences on top of
 * IndicatorFragmentActivity, whose tab id tells the two header buttons what to do. The button held
 * in search shows the add icon and opens the new-entry screen for the current tab. iv_add shows
 * the search icon and opens CertificateSearchActivity with a flag naming the current tab.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.app.ziyuan.fragment.FragmentZiYuanZhengJian;
import user.rallanix.com.activity.app.ziyuan.fragment.FragmentZiYuanZhengZhao;
import user.rallanix.com.bean.TabInfo;

public class ZiYuanManagerMainActivity extends IndicatorFragmentActivity {
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    /**
     * Set to true whenever a new-entry screen is opened from this activity.
     */
    public boolean isRefreshList = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The icons are assigned crosswise to the field names: iv_add gets the search icon and
        // search gets the add icon.
        title.setText("证书查看");
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageResource(R.mipmap.icon_search);
        search.setVisibility(View.VISIBLE);
        search.setImageResource(R.mipmap.yingxiaoguanli_add);
    }
    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_ONE, getString(R.string.fragment_ziyuan_zhengjian), FragmentZiYuanZhengJian.class));
        tabs.add(new TabInfo(FRAGMENT_TWO, getString(R.string.fragment_ziyuan_zhengzhao), FragmentZiYuanZhengZhao.class));
        // Returns the id of the first tab added.
        return FRAGMENT_ONE;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Both listeners are set again on every scroll callback, and each reads mCurrentTab at tap
        // time, not at the moment it was set.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tab other than FRAGMENT_ONE is treated as the licence tab.
                if(mCurrentTab==FRAGMENT_ONE){
                    Intent intentW = new Intent(getApplicationContext(), NewDocumentsActivity.class);
                    startActivity(intentW);
                    isRefreshList = true;
                }else{
                    Intent intentW = new Intent(getApplicationContext(), NewLicensesActivity.class);
                    startActivity(intentW);
                    isRefreshList = true;
                }

            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mCurrentTab==FRAGMENT_ONE){
                    Intent intentw=new Intent(ZiYuanManagerMainActivity.this,CertificateSearchActivity.class);
                    // The "flag" extra tells the search screen which list to search:
                    // "certificates" for the first tab and "licenses" otherwise.
                    intentw.putExtra("flag","certificates");
                    startActivity(intentw);
                }else{
                    Intent intentw=new Intent(ZiYuanManagerMainActivity.this,CertificateSearchActivity.class);
                    intentw.putExtra("flag","licenses");
                    startActivity(intentw);
                }
            }
        });
    }
}

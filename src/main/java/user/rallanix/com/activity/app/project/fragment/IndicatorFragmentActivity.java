/*
 * Builds a tabbed pager screen in a fixed order. onCreate sets the layout, initViews finds the
 * title bar, pager and tab strip, supplyTabs lets the subclass fill mTabs and choose the first
 * tab, and only then is the adapter attached and the strip linked. MyAdapter makes each tab's
 * fragment from its class on first request and keeps it in the TabInfo. The title text views are
 * static so other code can reach them; onDestroy clears them only while they still point at this
 * screen's views.
 */
package user.rallanix.com.activity.app.project.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.bean.TabInfo;
import user.rallanix.com.utils.WaitProgressDialog;

/**
 * Screen of tabs under a title bar: the subclass lists its tabs in supplyTabs, each a fragment in
 * the pager, and returns the tab shown first. mCurrentTab follows the page shown.
 */
public abstract class IndicatorFragmentActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    protected int mCurrentTab;
    protected String flag;
    protected List<TabInfo> mTabs = new ArrayList<>();
    protected MyAdapter myAdapter;
    protected ViewPager mPager;
    protected TabLayout mIndicator;
    /**
     * Static, so a newer instance of this screen overwrites them, and they are null after the
     * owning instance is destroyed.
     */
    public static TextView title;
    public static TextView tv_project_title_left;
    protected ImageView iv_appexa_back;
    protected ImageView search;
    protected ImageView iv_add;
    protected ImageView xiaorili;
    private WaitProgressDialog wating_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_fragment);
        initViews();
        // supplyTabs runs after initViews, so subclasses can use the views, and before the adapter
        // reads mTabs. Its return value is the index of the starting tab, so 1 opens the second
        // tab.
        mCurrentTab = supplyTabs(mTabs);
        myAdapter = new MyAdapter(getSupportFragmentManager());
        mPager.setAdapter(myAdapter);
        // The limit equals the tab count, so every page stays alive. With three tabs, for example,
        // no tab's fragment view is torn down on swiping.
        mPager.setOffscreenPageLimit(mTabs.size());
        mPager.addOnPageChangeListener(this);
        // Creates one tab per page, titled by getPageTitle, so this must come after setAdapter.
        mIndicator.setupWithViewPager(mPager);
        // mCurrentTab already holds this index from supplyTabs, so it is right even if no
        // page-change event follows.
        mPager.setCurrentItem(mCurrentTab);
    }

    protected void initViews() {
        title = (TextView) findViewById(R.id.tv_project_title);
        tv_project_title_left = (TextView) findViewById(R.id.tv_project_title_left);
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        search = (ImageView) findViewById(R.id.search);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        xiaorili = (ImageView) findViewById(R.id.xiaorili);
        mPager = (ViewPager) findViewById(R.id.pager);
        mIndicator = (TabLayout) findViewById(R.id.indicator);
        iv_appexa_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected abstract int supplyTabs(List<TabInfo> tabs);

    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static views, so each one is cleared only when it
        // is still this activity's own view.
        if (title == findViewById(R.id.tv_project_title)) {
            title = null;
        }
        if (tv_project_title_left == findViewById(R.id.tv_project_title_left)) {
            tv_project_title_left = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mCurrentTab in step with swipes and tab taps.
        mCurrentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void showProgressBar() {
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(this, R.style.CustomProgressDialog);
        }
        // Shows the dialog only if it is not already showing and never on a finishing activity.
        if (!wating_dialog.isShowing() && !isFinishing()) {
            wating_dialog.show();
        }
    }

    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

    public class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo tab = mTabs.get(position);
            // The fragment is built once per tab, using the class's no-argument constructor, and
            // cached in the TabInfo; later calls return that same instance.
            if (tab.fragment == null) {
                try {
                    tab.fragment = (Fragment) tab.fragmentClass.newInstance();
                } catch (Exception e) {
                    // A class that cannot be instantiated, or is not a Fragment, ends here as a
                    // RuntimeException during pager setup.
                    throw new RuntimeException(e);
                }
                // Arguments are attached only on first creation, so the fragment has tab.args
                // before the pager adds it.
                tab.fragment.setArguments(tab.args);
            }
            return tab.fragment;
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These names become the tab labels through setupWithViewPager.
            return mTabs.get(position).getName();
        }
    }
}

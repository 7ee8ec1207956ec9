/*
 * Shows a project's documents in seven tabs on a ViewPager linked to a TabLayout. initView reads
 * the project name and id from the intent, builds the tab list, hands it to the adapter and ties
 * the tabs to the pager. initListener and initData do nothing. Every tab uses the same fragment
 * class with the same arguments.
 */
package user.rallanix.com.activity.app.project.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.SecurityDisclosureFragment;
import user.rallanix.com.adapter.SourceViewPagerAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.TabInfo;

public class SourceManagerActivity extends ZKBaseActivity {
    SourceViewPagerAdapter mAdapter;
    private List<TabInfo> mList;
    public Bundle args;
    private String projectTitle;
    private int projectId;
    @BindView(R.id.tab_sourcemanager)
    TabLayout tabSourcemanager;
    @BindView(R.id.vp_content_source)
    ViewPager vpContentSource;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void initView() {
        if (getIntent() != null) {
            projectTitle = getIntent().getStringExtra("projectName");
            // A missing ProjectID extra gives 0; the id reaches every tab through args.
            projectId = getIntent().getIntExtra("ProjectID", 0);
            title.setText(projectTitle);
            args = new Bundle();
            args.putInt("ProjectID", projectId);
        }
        // creatTabInfo appends to mList and returns it, so mList must already be a list before the
        // call; the assignment gets back that same list, now holding seven entries.
        mList = new ArrayList<>();
        mList = creatTabInfo();
        mAdapter = new SourceViewPagerAdapter(getSupportFragmentManager(), mList);

        vpContentSource.setAdapter(mAdapter);
        // The limit equals the page count, seven, so every page stays loaded while the user
        // switches tabs.
        vpContentSource.setOffscreenPageLimit(mAdapter.getCount());
        vpContentSource.setCurrentItem(0);
        tabSourcemanager.setupWithViewPager(vpContentSource);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_sourcemanager;
    }

    /**
     * Never clears mList, so a second call would append seven more entries to the same list.
     */
    public List<TabInfo> creatTabInfo() {
        mList.add(new TabInfo(0, "全部", SecurityDisclosureFragment.class, args));
        mList.add(new TabInfo(1, "开工报告", SecurityDisclosureFragment.class, args));
        mList.add(new TabInfo(2, "停工报告", SecurityDisclosureFragment.class, args));
        mList.add(new TabInfo(3, "复工报告", SecurityDisclosureFragment.class, args));
        mList.add(new TabInfo(4, "工作联系", SecurityDisclosureFragment.class, args));
        mList.add(new TabInfo(5, "设计变更", SecurityDisclosureFragment.class, args));
        mList.add(new TabInfo(6, "施工签证", SecurityDisclosureFragment.class, args));
        return mList;
    }
}

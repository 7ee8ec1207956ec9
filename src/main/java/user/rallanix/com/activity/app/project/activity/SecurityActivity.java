/*
 * Shows a project's safety records in four tabs and lets the user add a record of any kind from a
 * popup menu. initViews reads the project name, manager and id from the launching intent and packs
 * the id into args, which supplyTabs hands to every tab, so args has to be filled before the tabs
 * are supplied. Picking a popup item starts the matching add screen with its own request code.
 * onActivityResult uses that code to clear and reload only the tab whose list changed.
 */
package user.rallanix.com.activity.app.project.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AddAccidentsActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AddAnQuanRectificationActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AddSafetytestsActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AddSecurityCheckActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.SecurityChangeFragment;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.SecurityCheckFragment;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.SecurityDisclosureFragment;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.SubPackageRateFragment;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;
import user.rallanix.com.utils.CommonBlackPopWindow;

/**
 * 安全
 */

public class SecurityActivity extends IndicatorFragmentActivity {
    /**
     * Read from the intent extras ProjectID, projectName and ProjectManager, and forwarded to the
     * add screens under projectId, projectTitle and projectManager.
     */
    public int projectId;
    public String projectTitle, projectManager;
    public Bundle args;

    /**
     * Built on the first showPop call and reused after that.
     */
    CommonBlackPopWindow popWindow;

    /**
     * Menu labels; the switch in showPop matches these exact strings, so a label changed here
     * without its case only closes the menu when tapped.
     */
    List<String> tempList = Arrays.asList("安全交底", "安全检查", "安全整改", "安全事故");

    @Override
    protected void initViews() {
        super.initViews();
        if (getIntent() != null) {
            projectTitle = getIntent().getStringExtra("projectName");
            title.setText(projectTitle);
            projectManager = getIntent().getStringExtra("ProjectManager");
            // A missing ProjectID extra gives 0.
            projectId = getIntent().getIntExtra("ProjectID", 0);
            args = new Bundle();
            args.putInt("ProjectID", projectId);
        }
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        search.setVisibility(View.GONE);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(0, "安全交底", SecurityDisclosureFragment.class, args));
        tabs.add(new TabInfo(1, "安全检查", SecurityCheckFragment.class, args));
        tabs.add(new TabInfo(2, "安全整改", SecurityChangeFragment.class, args));
        tabs.add(new TabInfo(3, "安全事故", SubPackageRateFragment.class, args));
        return 0;
    }

    public void showPop() {
        // The popup and its listener are built once; later calls only show it again below the add
        // button.
        if (popWindow == null) {
            popWindow = new CommonBlackPopWindow(this, new PopWindowItemClickListener() {
                @Override
                public void OnPopClick(View view, int position, String itemString) {
                    // The extras are read from the fields at click time, not when the popup was
                    // built.
                    Intent intent = new Intent();
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("projectManager", projectManager);
                    intent.putExtra("projectTitle", projectTitle);

                    // Request codes by label: 501 disclosure, 500 check, 499 rectification, 498
                    // accident; onActivityResult relies on these exact numbers.
                    switch (itemString) {
                        case "安全交底"://添加安全交底
                            intent.setClass(SecurityActivity.this, AddSafetytestsActivity.class);
                            startActivityForResult(intent, 501);
                            break;
                        case "安全检查"://添加安全检查
                            intent.setClass(SecurityActivity.this, AddSecurityCheckActivity.class);
                            startActivityForResult(intent, 500);
                            break;
                        case "安全整改"://添加安全整改
                            intent.setClass(SecurityActivity.this, AddAnQuanRectificationActivity.class);
                            startActivityForResult(intent, 499);
                            break;
                        case "安全事故"://添加安全事故
                            intent.setClass(SecurityActivity.this, AddAccidentsActivity.class);
                            startActivityForResult(intent, 498);
                            break;
                    }
                    popWindow.dismiss();
                }
            }, tempList);
        }
        popWindow.show(iv_add);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each code picks its tab by position, so the tab order in supplyTabs must stay in step
        // with these casts. For example, returning from AddSecurityCheckActivity (code 500) clears
        // tab 1's list and calls its getData again. The refresh does not look at resultCode, so it
        // also runs when the add screen closes without saving.
        switch (requestCode) {
            case 498:
                ((SubPackageRateFragment) mTabs.get(3).fragment).mList.clear();
                ((SubPackageRateFragment) mTabs.get(3).fragment).getData();
                break;
            case 499:
                ((SecurityChangeFragment) mTabs.get(2).fragment).mList.clear();
                ((SecurityChangeFragment) mTabs.get(2).fragment).getData();
                break;
            case 500:
                ((SecurityCheckFragment) mTabs.get(1).fragment).mList.clear();
                ((SecurityCheckFragment) mTabs.get(1).fragment).getData();
                break;
            case 501:
                ((SecurityDisclosureFragment) mTabs.get(0).fragment).mList.clear();
                ((SecurityDisclosureFragment) mTabs.get(0).fragment).getData();
                break;
        }
    }
}

/*
 * Shows a project's subcontracting records in three tabs (chargebacks, fines, evaluations) and
 * lets the user add any of them from a popup menu. initViews reads the project name, manager and
 * id from the launching intent and puts the id into args, which supplyTabs gives to all three
 * tabs. A popup choice starts the matching add screen with a request code. On return,
 * onActivityResult uses that code to clear and reload the one affected tab.
 */
package user.rallanix.com.activity.app.project.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddDebit;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddSubcontractingFineActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.AddSubcontractorEvaluationBaoActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.SubPackageChargebacksFragment;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.SubPackageFineFragment;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.SubPackageRateFragment;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;
import user.rallanix.com.utils.CommonBlackPopWindow;

/**
 * 分包管理
 */

public class SubPackageActivity extends IndicatorFragmentActivity {
    /**
     * Read from the extras ProjectID, projectName and ProjectManager and passed on to the add
     * screens as projectId, projectTitle and projectManager.
     */
    public int projectId;
    public String projectTitle,projectManager;
    public Bundle args;
    CommonBlackPopWindow popWindow;
    /**
     * Labels must match the switch cases in showPop exactly; an unmatched label starts nothing and
     * only closes the menu.
     */
    List<String> tempList = Arrays.asList("分包扣款","分包罚款","分包评价");

    @Override
    protected void initViews() {
        super.initViews();
        if (getIntent()!=null){
            projectTitle=getIntent().getStringExtra("projectName");
            title.setText(projectTitle);
            projectManager=getIntent().getStringExtra("ProjectManager");
            // A missing ProjectID extra gives 0.
            projectId=getIntent().getIntExtra("ProjectID", 0);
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

        tabs.add(new TabInfo(0, "分包扣款", SubPackageChargebacksFragment.class,args));
        tabs.add(new TabInfo(1, "分包罚款", SubPackageFineFragment.class,args));
        tabs.add(new TabInfo(2, "分包评价", SubPackageRateFragment.class,args));
        return 0;
    }

    public void showPop(){
            // Built once on first use; later calls only show the same popup again below the add
            // button.
            if (popWindow==null){
                popWindow=new CommonBlackPopWindow(this, new PopWindowItemClickListener() {
                    @Override
                    public void OnPopClick(View view, int position,String itemString) {
                        // The field values are read when an item is clicked, so they reflect
                        // whatever initViews stored.
                        Intent intent = new Intent();
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("projectManager",projectManager);
                        intent.putExtra("projectTitle", projectTitle);

                        // Request codes by label: 501 chargeback via AddDebit, 500 fine, 499
                        // evaluation; onActivityResult depends on these numbers.
                        switch (itemString) {
                            case "分包扣款"://添加分包扣款
                                intent.setClass(SubPackageActivity.this, AddDebit.class);
                                startActivityForResult(intent, 501);
                                break;
                            case "分包罚款"://添加分包罚款
                                intent.setClass(SubPackageActivity.this, AddSubcontractingFineActivity.class);
                                startActivityForResult(intent, 500);
                                break;
                            case "分包评价"://添加分包评价
                                intent.setClass(SubPackageActivity.this, AddSubcontractorEvaluationBaoActivity.class);
                                startActivityForResult(intent, 499);
                                break;
                        }
                        popWindow.dismiss();
                    }
                },tempList);
            }
        popWindow.show(iv_add);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Codes map to tab positions 0 to 2 in supplyTabs order, so reordering the tabs would
        // break these casts. For example, returning from AddSubcontractingFineActivity with code
        // 500 clears tab 1's list and calls getData to reload it. resultCode is not checked, and
        // any other request code is ignored.
        switch (requestCode) {
            case 499:
                ((SubPackageRateFragment) mTabs.get(2).fragment).mList.clear();
                ((SubPackageRateFragment) mTabs.get(2).fragment).getData();
                break;
            case 500:
                ((SubPackageFineFragment) mTabs.get(1).fragment).mList.clear();
                ((SubPackageFineFragment) mTabs.get(1).fragment).getData();
                break;
            case 501:
                ((SubPackageChargebacksFragment) mTabs.get(0).fragment).mList.clear();
                ((SubPackageChargebacksFragment) mTabs.get(0).fragment).getData();
                break;
        }
    }
}

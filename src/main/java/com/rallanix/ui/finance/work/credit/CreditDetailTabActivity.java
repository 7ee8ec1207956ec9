/*
 * Shows a credit record as tabs: the detail form, the data list and the review opinions. A history
 * tab is added after these when is_re_apply is "1". The toolbar title depends on the "type" extra.
 */
package com.rallanix.ui.finance.work.credit;

import android.content.Intent;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.finance.owner.data.CreditDataHistoryListFragment;
import com.rallanix.utils.LogUtil;

import java.util.ArrayList;

public class CreditDetailTabActivity extends TabViewPagerActivity {
    private int type;
    private String project_id, credit_id, is_re_apply;

    @Override
    protected String getToolbarTitle() {
        // Types 3 and 4 give the usage title. Types 1 and 2, and any other value, give the credit
        // title.
        if (type == 1 || type == 2) {
            return "项目授信详情";
        } else if (type == 3 || type == 4) {
            return "项目用款详情";
        }
        return "项目授信详情";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Defaults to 1 when the extra is absent, which selects the credit title.
        type = intent.getIntExtra("type", 1);
        project_id = intent.getStringExtra("project_id");
        credit_id = intent.getExtras().getString("credit_id");
        is_re_apply = intent.getStringExtra("is_re_apply");
        LogUtil.f("-----credit_id----" + credit_id);
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> fList = new ArrayList<>();
        fList.add(new CreditDetailFragment());
        fList.add(new CreditDataListFragment());
        fList.add(new CreditOpinionListFragment());
        // Comparing from the literal means a null is_re_apply simply leaves out the history tab.
        if ("1".equals(is_re_apply)) {
            fList.add(new CreditDataHistoryListFragment());
        }
        return fList;
    }

}

/*
 * Builds a menu screen with two rows, each inflated from a simple item layout and labelled with a
 * fixed string. Tapping a row opens either the supplier list or the member statistics screen. init
 * finds the root container and then fills it. The click handler routes by the row's label text, so
 * the strings in addMeItems and the cases in onItemClick must match exactly.
 */
package com.rallanix.ui.oa.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.ui.oa.purchase.supplier.SupplierListActivity;

public class ManagerStatisticsActivity extends BaseMvpActivity {

    LinearLayout root;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_statistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // root must be found before addMeItems runs, because every row is appended into it.
        root = (LinearLayout) findView(R.id.root);
        addMeItems(root);
    }

    private void addMeItems(LinearLayout root) {
        String[] items;
        items = new String[]{"供应商统计", "员工管理统计"};
        int[] icons = new int[]{R.mipmap.ic_oa_task_approval, R.mipmap.ic_oa_task_publish};
        int length = items.length;
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < length; i++) {
            // Passing root with attachToRoot false gives the row root's layout params without
            // adding it; the row is added explicitly below, once its listener is set.
            View view = inflater.inflate(R.layout.item_simple_layout, root, false);
            ((TextView) view.getRootView()).setText(items[i]);
            // Copies the loop index so the lambda captures an effectively final value.
            int finalI = i;
            view.setOnClickListener(v -> onItemClick(items[finalI]));
            root.addView(view);
        }
    }

    public void onItemClick(String text) {
        // A label with no matching case does nothing, so renaming a label means changing both this
        // switch and the items array.
        switch (text) {
            case ("员工管理统计"):
                readyGo(MemberStatisticsActivity.class);
                break;
            case ("供应商统计"):
                readyGo(SupplierListActivity.class);
                break;
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "管理统计";
    }
}

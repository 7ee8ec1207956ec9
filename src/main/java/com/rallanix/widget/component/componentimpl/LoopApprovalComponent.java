/*
 * Shows config.auditorList as a vertical list through AuditorListAdapter and returns the adapter's
 * current data as the component's value. Validation has no rules, so the row always passes.
 */
package com.rallanix.widget.component.componentimpl;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.widget.auditor.AuditorListAdapter;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ItemUtils;

import java.util.List;

public class LoopApprovalComponent extends AbsComponentItemView {

    public AuditorListAdapter adapter;

    public LoopApprovalComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config,
                                 int type) {
        super(activity, config, type);
    }

    @Override
    protected void init() {
        super.init();
        TextView title = rootView.findViewById(R.id.title);
        ItemUtils.setText(title, config.title, config.isMust, type);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // getValue reads the adapter's data rather than the config list, so it depends on init
        // having created the adapter.
        adapter = new AuditorListAdapter(config.auditorList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public List<ProcessPeopleBean> getValue() {
        return adapter.getData();
    }

    @Override
    public boolean isAccordRule() {
        // No rule is checked, so any list is accepted, including an empty one.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_loop_approval;
    }

}

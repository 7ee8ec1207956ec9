/*
 * Adapter for IndirectCost items, used by IndirectCostFragment. It overrides both holder creation
 * and binding, yet sets no row data in either. The constructor taking a raw List passes it to the
 * base class with no element type check.
 */
package com.rallanix.module.saas.projectmanage.cost;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.IndirectCost;

import java.util.List;

public class IndirectCostAdapter extends BaseRecyclerAdapter<IndirectCost, IndirectCostAdapter.ViewHolder> {

    public IndirectCostAdapter(Context context, List list) {
        super(context, list);
    }

    public IndirectCostAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * The empty body leaves each row exactly as it was created, with no per-position data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

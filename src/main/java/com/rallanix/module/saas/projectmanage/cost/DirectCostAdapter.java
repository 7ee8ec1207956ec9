/*
 * Adapter for DirectCost items, shared by the artificial, material and device tab pages. It keeps
 * the base class's list handling and declares a holder that wraps only a row view.
 */
package com.rallanix.module.saas.projectmanage.cost;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.DirectCost;

import java.util.List;

public class DirectCostAdapter extends BaseRecyclerAdapter<DirectCost, DirectCostAdapter.ViewHolder> {
    public DirectCostAdapter(Context context, List<DirectCost> list) {
        super(context, list);
    }

    public DirectCostAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * The holder stores the row view and looks up none of its children.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

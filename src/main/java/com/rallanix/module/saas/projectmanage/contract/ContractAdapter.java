/*
 * Adapts ContractBean items to RecyclerView rows by inflating the item_contract layout for every
 * view type. Its holder keeps only the inflated row view and looks up no children, so nothing here
 * sets row content.
 */
package com.rallanix.module.saas.projectmanage.contract;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.ContractBean;

import java.util.List;

public class ContractAdapter extends BaseRecyclerAdapter<ContractBean, ContractAdapter.ViewHolder> {

    public ContractAdapter(Context mContext, List<ContractBean> mDataList) {
        super(mContext, mDataList);
    }

    public ContractAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contract, parent,false);
        return new ViewHolder(view);
    }

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to the adapter that
     * created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

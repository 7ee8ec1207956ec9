// Stand-in for com.ybao:pullrefreshview StandardAdapter (not served): a RecyclerView adapter over a list whose
// rows report clicks (through their ItemViewHolder) to the item click listener.
package com.ybao.pullrefreshview.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row reports clicks only after onBindViewHolder has linked its holder to this adapter, so a
 * subclass overriding onBindViewHolder must call super or its clicks are lost.
 */
public abstract class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.ItemViewHolder> {
    private List data;
    private OnItemClickListener itemClickListener;

    public StandardAdapter() {
        this(new ArrayList());
    }

    public StandardAdapter(List data) {
        this.data = data;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.adapter = this;
        holder.itemView.setOnClickListener(holder);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private StandardAdapter adapter;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}

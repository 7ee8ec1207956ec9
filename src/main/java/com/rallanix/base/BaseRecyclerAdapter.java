/*
 * Swipe-capable RecyclerView adapter base that owns the item list and the click and delete
 * listeners that subclasses use. Each write creates the backing list on demand if it is null, then
 * calls notifyDataSetChanged. A null list reads as zero items and as empty. Row binding is empty
 * here, and each row's swipe layout is looked up by R.id.swipe.
 */
package com.rallanix.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.rallanix.R;
import com.rallanix.listener.OnDeleteListener;
import com.rallanix.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerSwipeAdapter<H> {
    protected OnDeleteListener onDeleteListener;
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnDeleteListener getOnDeleteListener() {
        return onDeleteListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    protected Context context;

    protected List<T> lists;

    /**
     * The caller's list is stored by reference, so later outside edits to it show after the next
     * notify.
     */
    public BaseRecyclerAdapter(Context context, List<T> lists) {
        this.context = context;
        this.lists = lists;
    }

    public boolean isEmpty() {
        return lists == null || lists.isEmpty();
    }

    /**
     * The list stays null, so getItemCount is 0 and isEmpty is true until something is added.
     * get(int) would throw at this point.
     */
    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * There is no null or bounds check here, so a bad position or a null list throws.
     */
    public T get(int position) {
        return lists.get(position);
    }

    /**
     * Creates and keeps an empty list, so items a caller adds to it land in this adapter, though
     * without a notify.
     */
    public List<T> getLists() {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        return lists;
    }

    public void add(Collection<? extends T> collection) {
        // A null or empty collection returns early without notifying.
        if (collection == null || collection.isEmpty()) {
            return;
        }
        if (lists == null) {
            lists = new ArrayList<>();
        }
        lists.addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * Accepts null, which leaves the adapter showing no rows.
     */
    public void setLists(List<T> list) {
        this.lists = list;
        notifyDataSetChanged();
    }

    /**
     * position must lie between 0 and the current size. On a freshly created list only 0 is valid,
     * and any other value throws IndexOutOfBoundsException.
     */
    public void add(int position, Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        if (lists == null) {
            lists = new ArrayList<>();
        }
        lists.addAll(position, collection);
        notifyDataSetChanged();
    }

    public void clear() {
        if (lists != null) {
            lists.clear();
            notifyDataSetChanged();
        }
    }

    public void add(T t) {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        lists.add(t);
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element. The int overload below removes by index instead.
     */
    public void remove(T t) {
        if (lists != null) {
            lists.remove(t);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        if (lists != null) {
            lists.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {

    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

}

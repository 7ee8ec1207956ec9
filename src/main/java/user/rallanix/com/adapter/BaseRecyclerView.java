/*
 * A RecyclerView adapter over mList in which every row inflates the same layoutId.
 * onCreateViewHolder inflates the row and hands it to the subclass's createViewHolder.
 * onBindViewHolder passes the item to baseOnBingViewHolder, then attaches a click handler. That
 * handler reports to the listener the RecyclerView recorded on attach, the clicked view, the bound
 * position and the item.
 */
package user.rallanix.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over mList whose rows inflate layoutId; a subclass makes the holder and
 * binds each row. A click on a row goes to the OnItemClickListener.
 */
public abstract class BaseRecyclerView<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> mList;
    public Context mContext;
    public LayoutInflater mLayoutinflater;
    /**
     * One layout serves every viewType; the viewType is only passed on to createViewHolder.
     */
    private int layoutId;
    /**
     * Recorded in onAttachedToRecyclerView and null before that. It is the parent passed to the
     * item-click listener.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerView(List<T> mList, Context mContext, int layoutId) {
        this.mList = mList;
        this.mContext = mContext;
        this.layoutId = layoutId;
        this.mLayoutinflater = LayoutInflater.from(mContext);
    }

    public abstract VH createViewHolder(View v, int viewType);

    public abstract void baseOnBingViewHolder(VH holder, int position, T t);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView adds
        // the row itself.
        return createViewHolder(mLayoutinflater.inflate(layoutId, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        baseOnBingViewHolder(holder, position, mList.get(position));
        // The position is captured at bind time. The adapter must be notified of list changes so
        // rows rebind, or a click may report a stale index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still gets
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(recyclerView, v, position, mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView parent, View view, int position, T t);
    }
}

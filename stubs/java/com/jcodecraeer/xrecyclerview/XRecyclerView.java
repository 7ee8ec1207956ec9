// Stand-in for com.jcodecraeer:xrecyclerview XRecyclerView (not served): a RecyclerView that shows, as the library
// does, its refresh header (folded to no height) at position 0, then the header views added to it, above the
// adapter's items. No LoadingListener is ever set by the code, so no load-more footer is shown.
// As the library's data observer does, a change the adapter reports reaches the list at the position the adapter names,
// with no header counted: the code names item i as i + getHeaders_includingRefreshCount() (e.g. notifyItemChanged(i + 1)).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private final List<View> headerViews = new ArrayList<>();
    private Adapter innerAdapter;
    private ArrowRefreshHeader refreshHeader;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (innerAdapter != null) {
            super.setAdapter(new WrapAdapter(innerAdapter));
        }
    }

    private List<View> headers() {
        if (refreshHeader == null) {
            refreshHeader = new ArrowRefreshHeader(getContext());
            refreshHeader.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        List<View> all = new ArrayList<>();
        all.add(refreshHeader);
        all.addAll(headerViews);
        return all;
    }

    public int getHeaders_includingRefreshCount() {
        return headerViews.size() + 1;
    }

    public View getFootView() {
        return null;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return refreshHeader;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    /** The adapter the code set, as the library hands it back; the header rows are the list's own. */
    @Override
    public Adapter getAdapter() {
        return innerAdapter;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final List<View> headerViews = headers();

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerViews.size() ? -1 - position : inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < 0) {
                return new ViewHolder(headerViews.get(-1 - viewType)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headerViews.size()) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }
    }
}

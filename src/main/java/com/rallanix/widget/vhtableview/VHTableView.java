package com.rallanix.widget.vhtableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A table with a header row and a fixed first column. The other columns of the header and of
 * every row scroll sideways together; rows scroll in a ListView. A title layout can float over
 * the top of the list.
 */
public class VHTableView extends LinearLayout {

    private final List<SyncScrollView> scrollViews = new ArrayList<>();
    private VHBaseAdapter adapter;
    private int[] widths;
    private int scrollX;
    private View currentTouchView;
    private SyncScrollView headerScrollView;
    private ListView listView;
    private FrameLayout titleLayout;

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(VHBaseAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        scrollViews.clear();
        scrollX = 0;

        // The header cells give each column its width; body cells take the same widths.
        int columns = adapter.getContentColumn();
        widths = new int[columns];
        View[] titles = new View[columns];
        for (int i = 0; i < columns; i++) {
            titles[i] = adapter.getTitleView(i, this);
            titles[i].measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            widths[i] = titles[i].getMeasuredWidth();
        }
        LinearLayout header = new LinearLayout(getContext());
        headerScrollView = addRow(header, titles, null);
        addView(header);

        FrameLayout body = new FrameLayout(getContext());
        listView = new ListView(getContext());
        View footer = adapter.getFooterView(listView);
        if (footer != null) {
            listView.addFooterView(footer);
        }
        listView.setAdapter(new RowAdapter());
        body.addView(listView);
        titleLayout = new FrameLayout(getContext());
        body.addView(titleLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts cells[0] in the row and the other cells in a new scroll view; with a parent the cells
     * take the column heights of the row.
     */
    private SyncScrollView addRow(LinearLayout row, View[] cells, ViewGroup parent) {
        int height = parent == null ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        row.addView(cells[0], new LayoutParams(widths[0], height));
        LinearLayout scrolled = new LinearLayout(getContext());
        for (int i = 1; i < cells.length; i++) {
            scrolled.addView(cells[i], new LayoutParams(widths[i], height));
        }
        SyncScrollView scrollView = new SyncScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(scrolled);
        row.addView(scrollView, new LayoutParams(0, height, 1));
        scrollViews.add(scrollView);
        return scrollView;
    }

    public void setCurrentTouchView(View view) {
        currentTouchView = view;
    }

    public View getFirstHListViewScrollView() {
        return headerScrollView;
    }

    public ListView getListView() {
        return listView;
    }

    /** The layout floating over the top of the list; null before setAdapter. */
    public View getTitleLayout() {
        return titleLayout;
    }

    public void addTitleLayout(View view) {
        titleLayout.addView(view);
    }

    /**
     * Scrolls every scrolling part to x, except the one being touched, which is there already.
     */
    public void onUIScrollChanged(int x, int y) {
        scrollX = x;
        for (SyncScrollView scrollView : scrollViews) {
            if (scrollView != currentTouchView) {
                scrollView.scrollTo(x, 0);
            }
        }
    }

    private class SyncScrollView extends HorizontalScrollView {

        SyncScrollView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                currentTouchView = this;
            }
            return super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                currentTouchView = this;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (currentTouchView == this) {
                onUIScrollChanged(l, t);
            }
        }
    }

    private static class RowHolder {
        View title;
        View[] cells;
        SyncScrollView scrollView;
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return adapter.getContentRows();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout rowView = (LinearLayout) convertView;
            RowHolder holder;
            if (rowView == null) {
                holder = new RowHolder();
                rowView = new LinearLayout(getContext());
                rowView.setOrientation(VERTICAL);
                holder.title = adapter.getTableRowTitleView(position, null);
                rowView.addView(holder.title);
                holder.cells = new View[widths.length];
                LinearLayout cellRow = new LinearLayout(getContext());
                for (int i = 0; i < widths.length; i++) {
                    holder.cells[i] = adapter.getTableCellView(position, i, null, cellRow);
                }
                holder.scrollView = addRow(cellRow, holder.cells, rowView);
                rowView.addView(cellRow);
                rowView.setTag(holder);
            } else {
                holder = (RowHolder) rowView.getTag();
                adapter.getTableRowTitleView(position, holder.title);
                for (int i = 0; i < widths.length; i++) {
                    adapter.getTableCellView(position, i, holder.cells[i], (ViewGroup) holder.cells[i].getParent());
                }
            }
            final View row = rowView;
            rowView.setOnClickListener(v -> adapter.OnClickContentRowItem(position, row));
            // A new or recycled row starts at the columns' current offset.
            holder.scrollView.post(() -> holder.scrollView.scrollTo(scrollX, 0));
            return rowView;
        }
    }
}

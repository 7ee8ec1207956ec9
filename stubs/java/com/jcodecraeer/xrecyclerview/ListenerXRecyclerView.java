// Stand-in for the xrecyclerview ListenerXRecyclerView (not served): an XRecyclerView that reports a tap on an item
// with the item's position in the adapter (header views not counted).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ListenerXRecyclerView extends XRecyclerView {
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public ListenerXRecyclerView(Context context) {
        this(context, null);
    }

    public ListenerXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && onRecyclerItemClickListener != null) {
                    int position = getChildAdapterPosition(child) - getHeaders_includingRefreshCount();
                    if (position >= 0) {
                        onRecyclerItemClickListener.onRecyclerItemClick(position);
                    }
                }
                return false;
            }
        });
        addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        onRecyclerItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
}

// Stand-in for com.ybao:pullrefreshview BaseHeaderView (not served): pulling down the RecyclerView beside it
// while at its top starts a refresh (type 3) and calls the OnRefreshListener; stopRefresh ends it.
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Hooks a touch listener onto the first RecyclerView sibling without consuming events;
 * startRefresh returns at once while type is 3, so only stopRefresh lets another refresh start.
 */
public class BaseHeaderView extends FrameLayout {
    private static final int REFRESHING = 3;
    private int type;
    private OnRefreshListener onRefreshListener;
    private boolean hooked;

    public BaseHeaderView(Context context) {
        super(context);
    }

    public BaseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getType() {
        return type;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void startRefresh() {
        if (type == REFRESHING) {
            return;
        }
        type = REFRESHING;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    public void stopRefresh() {
        type = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (hooked || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof RecyclerView) {
                // The density is truncated before scaling: at 2.75 the slop is 2 × 48 = 96 px, not
                // 132.
                final int slop = 48 * (int) getResources().getDisplayMetrics().density;
                ((RecyclerView) parent.getChildAt(i)).addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                    float downY;

                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            downY = e.getY();
                        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                                && e.getY() - downY > slop && !rv.canScrollVertically(-1)) {
                            downY = Float.MAX_VALUE;
                            startRefresh();
                        }
                        return false;
                    }
                });
                hooked = true;
                return;
            }
        }
    }

    public interface OnRefreshListener {
        void onRefresh(BaseHeaderView headerView);
    }
}

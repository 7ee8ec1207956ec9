// Stand-in for SmartRefreshLayout 1.x (not served as 1.x): a FrameLayout around one content view. Pulling the
// content down at its top (or autoRefresh) calls the OnRefreshListener; pulling it up at its end, or scrolling a
// RecyclerView content to its end with auto load-more on, calls the OnLoadMoreListener. The header and footer
// from the default creators are shown until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library's layout, nothing here follows the finger or animates: a single 48dp drag
 * past an edge starts the refresh or load at once, where the library waits for release, and the
 * header and footer only switch between GONE and VISIBLE.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View content, header, footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore;
    private boolean disableWhenRefresh, disableWhenLoading;
    private boolean refreshing, loading, noMoreData;
    private int[] primaryColorIds;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        if (headerCreator != null) {
            header = addEdgeView((View) headerCreator.createRefreshHeader(getContext(), this), Gravity.TOP);
        }
        if (footerCreator != null) {
            footer = addEdgeView((View) footerCreator.createRefreshFooter(getContext(), this), Gravity.BOTTOM);
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (enableAutoLoadMore && dy > 0 && !rv.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private View addEdgeView(View view, int gravity) {
        LayoutParams lp = view.getLayoutParams() == null
                ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) : new LayoutParams(view.getLayoutParams());
        lp.gravity = gravity | Gravity.CENTER_HORIZONTAL;
        if (primaryColorIds != null && primaryColorIds.length > 0) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), primaryColorIds[0]));
        }
        view.setVisibility(GONE);
        addView(view, lp);
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if ((refreshing && disableWhenRefresh) || (loading && disableWhenLoading)) {
            return true;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = e.getY() - downY;
            float slop = 48 * getResources().getDisplayMetrics().density;
            if (dy > slop && enableRefresh && !content.canScrollVertically(-1)) {
                downY = Float.MAX_VALUE;
                startRefresh();
            } else if (dy < -slop && enableLoadMore && !content.canScrollVertically(1)) {
                downY = -Float.MAX_VALUE;
                startLoadMore();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return (refreshing && disableWhenRefresh) || (loading && disableWhenLoading) || super.onTouchEvent(e);
    }

    private void startRefresh() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loading || noMoreData || !enableLoadMore) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    @Override
    public void setDisableContentWhenRefresh(boolean disable) {
        disableWhenRefresh = disable;
    }

    @Override
    public void setDisableContentWhenLoading(boolean disable) {
        disableWhenLoading = disable;
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        primaryColorIds = colorIds;
    }

    @Override
    public void autoRefresh() {
        autoRefresh(0, 0, 1, false);
    }

    /**
     * Here duration and dragRate are ignored; the library uses them to animate the header being
     * pulled down.
     */
    @Override
    public void autoRefresh(int delayed, int duration, float dragRate, final boolean animationOnly) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationOnly) {
                    if (header != null) {
                        header.setVisibility(VISIBLE);
                    }
                } else {
                    startRefresh();
                }
            }
        }, delayed);
    }

    /**
     * Here success is ignored and the header is hidden at once; the library shows a finished state
     * before closing it.
     */
    @Override
    public void finishRefresh(boolean success) {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    @Override
    public void finishLoadMore(boolean success) {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    /**
     * Here delayed is ignored; the library waits that many milliseconds before finishing.
     */
    @Override
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        this.noMoreData = noMoreData;
        finishLoadMore(success);
    }
}

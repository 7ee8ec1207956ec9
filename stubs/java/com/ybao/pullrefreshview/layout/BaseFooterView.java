// Stand-in for com.ybao:pullrefreshview BaseFooterView (not served): scrolling the RecyclerView beside it to its
// end starts a load (type 3) and calls the OnLoadListener; stopLoad ends it.
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Hooks an OnScrollListener onto the first RecyclerView among its siblings, once per instance;
 * while type is 3, later scrolls to the end start nothing, so stopLoad must be called before the
 * next load can begin.
 */
public class BaseFooterView extends FrameLayout {
    private static final int LOADING = 3;
    private int type;
    private OnLoadListener onLoadListener;
    private boolean hooked;

    public BaseFooterView(Context context) {
        super(context);
    }

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getType() {
        return type;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void stopLoad() {
        type = 0;
    }

    private void startLoad() {
        if (type == LOADING) {
            return;
        }
        type = LOADING;
        if (onLoadListener != null) {
            onLoadListener.onLoad(this);
        }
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
                ((RecyclerView) parent.getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dy > 0 && !rv.canScrollVertically(1)) {
                            startLoad();
                        }
                    }
                });
                hooked = true;
                return;
            }
        }
    }

    public interface OnLoadListener {
        void onLoad(BaseFooterView footerView);
    }
}

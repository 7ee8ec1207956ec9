/*
 * Paints a horizontal divider strip under each visible child of a RecyclerView, using a paint
 * colored from the app resources and shrunk by four configurable insets. onDraw runs before the
 * children draw, so the strip lies beneath them. For an XRecyclerView, its footer and default
 * refresh header are skipped.
 */
package com.rallanix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rallanix.R;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private static final String TAG = "RecycleViewDivider";
    private final Context context;

    private Paint dividerPaint= new Paint();

    /**
     * Height in pixels, measured down from each child's bottom edge; the insets shrink the drawn
     * strip inside this band.
     */
    private int dividerHeight;

    private int paddingTop,  paddingLeft,  paddingRight,  paddingBottom;

    public RecycleViewDivider(Context context, int dividerHeight) {
        this.context = context;
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.colorDivider));
        this.dividerHeight = dividerHeight;
    }

    /**
     * Sets all four insets in the order left, top, right, bottom.
     */
    public void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Nothing here invalidates the list, so new insets show up only on the next draw pass.
        this.paddingLeft = paddingLeft;
        this.paddingTop  = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        View foot = null;
        boolean isXRecyclerView = parent instanceof XRecyclerView;

        ArrowRefreshHeader refreshView = null;
        if (isXRecyclerView) {
            XRecyclerView xRecyclerView = (XRecyclerView) parent;
            xRecyclerView.getHeaders_includingRefreshCount();

            foot =xRecyclerView.getFootView();
            refreshView = xRecyclerView.getDefaultRefreshHeaderView();
        }
        // Example: child bottom 300, dividerHeight 2, with paddingTop and paddingBottom 0, gives a
        // rect from y 300 to 302. With a plain RecyclerView, foot and refreshView stay null, so no
        // child is skipped.
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // 底部视图和刷新头不画分割线
            if (childView == foot || childView ==refreshView) {
                continue;
            }

            float top = childView.getBottom();
            float bottom = childView.getBottom() + dividerHeight;
            canvas.drawRect(left+paddingLeft, top+paddingTop, right-paddingRight, bottom-paddingBottom, dividerPaint);

        }
    }

}

/*
 * Looks up the filter grid and the filter panel of MyRelationshipSummaryFragment in the inflated
 * view, and fails if either id is missing. unbind nulls both fields and its own target, so a
 * second unbind throws IllegalStateException.
 */
package com.rallanix.ui.oa.resource.business.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class MyRelationshipSummaryFragment_ViewBinding<T extends MyRelationshipSummaryFragment> implements Unbinder {
    protected T target;


    @UiThread
    public MyRelationshipSummaryFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerViewMore = null;
        target.llFilter = null;

        // Clearing target is what the null check above uses to tell that the bindings were already
        // released.
        this.target = null;
    }
}

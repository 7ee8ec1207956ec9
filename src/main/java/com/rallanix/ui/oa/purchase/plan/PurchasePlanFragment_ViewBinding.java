/*
 * Binds PurchasePlanFragment's recyclerViewMore and llFilter fields to their views in the source
 * layout and fails when either id is absent. unbind clears both fields and the target, and throws
 * if it is called again.
 */
package com.rallanix.ui.oa.purchase.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class PurchasePlanFragment_ViewBinding<T extends PurchasePlanFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PurchasePlanFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewMore = null;
        target.llFilter = null;

        // Clearing the target is what makes a later unbind call throw.
        this.target = null;
    }
}

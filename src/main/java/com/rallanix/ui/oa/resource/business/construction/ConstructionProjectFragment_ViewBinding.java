/*
 * Connects ConstructionProjectFragment's two @BindView fields to views in its layout and releases
 * them again. The constructor finds recycler_view_more and ll_filter in source and assigns them
 * with their types, failing if either is absent. unbind nulls both fields and the target, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.rallanix.ui.oa.resource.business.construction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ConstructionProjectFragment_ViewBinding<T extends ConstructionProjectFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ConstructionProjectFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewMore = null;
        target.llFilter = null;

        this.target = null;
    }
}

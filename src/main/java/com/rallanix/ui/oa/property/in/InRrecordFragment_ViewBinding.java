/*
 * Binds the fragment's filter panel and filter grid to its fields, and clears them again on
 * unbind.
 */
package com.rallanix.ui.oa.property.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class InRrecordFragment_ViewBinding<T extends InRrecordFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InRrecordFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing from source or has another type, naming the
        // field in the message.
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    }



    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llFilter = null;
        target.recyclerViewMore = null;


        this.target = null;
    }
}

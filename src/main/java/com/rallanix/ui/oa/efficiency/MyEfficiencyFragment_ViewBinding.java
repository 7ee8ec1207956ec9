/*
 * Assigns MyEfficiencyFragment's filter RecyclerView and filter LinearLayout from the inflated
 * view in the constructor, and clears both in unbind. findRequiredViewAsType throws if an id is
 * missing or has the wrong view type.
 */
package com.rallanix.ui.oa.efficiency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class MyEfficiencyFragment_ViewBinding<T extends MyEfficiencyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyEfficiencyFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewMore = null;
        target.llFilter = null;

        this.target = null;
    }
}

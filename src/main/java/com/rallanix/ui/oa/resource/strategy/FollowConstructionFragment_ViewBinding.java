/*
 * Butter Knife binding for FollowConstructionFragment: the constructor looks up the recycler view
 * and the filter layout in the given view, checking each type. unbind nulls both fields and drops
 * the target.
 */
package com.rallanix.ui.oa.resource.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class FollowConstructionFragment_ViewBinding<T extends FollowConstructionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FollowConstructionFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewMore = null;
        target.llFilter = null;

        this.target = null;
    }
}

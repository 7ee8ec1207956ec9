/*
 * ButterKnife binder that fills the fragment's llFilter and recyclerViewMore fields from the
 * inflated view when constructed, and nulls them on unbind.
 */
package com.rallanix.ui.oa.property.consumable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ConsumableManagementFragment_ViewBinding<T extends ConsumableManagementFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ConsumableManagementFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type.
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.llFilter = null;
        target.recyclerViewMore = null;

        // Clearing target makes a second unbind throw IllegalStateException.
        this.target = null;
    }
}

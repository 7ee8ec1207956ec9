/*
 * Generated-style ButterKnife binder that assigns the fragment's filter RecyclerView and filter
 * panel from the inflated view, and clears them on unbind.
 */
package com.rallanix.ui.oa.resource.centralized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SupplierManagerFragment_ViewBinding<T extends SupplierManagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of being ignored silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    // Dropping the target makes any later unbind call fail the check above.
    this.target = null;
  }
}

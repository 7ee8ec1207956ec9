/*
 * Butter Knife binding for CarMyApplyFragment. The constructor finds the filter list and filter
 * panel in the inflated view and assigns them to the fragment's fields. unbind clears those fields
 * and its own target reference.
 */
package com.rallanix.ui.oa.car.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CarMyApplyFragment_ViewBinding<T extends CarMyApplyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarMyApplyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has the wrong type; the quoted name is
    // used in that error.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

/*
 * Links CarBillFragment's recyclerViewMore and llFilter fields to views found under a source view,
 * and clears them again on unbind. The constructor requires both ids to exist with the stated
 * types.
 */
package com.rallanix.ui.oa.car.repair.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CarBillFragment_ViewBinding<T extends CarBillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarBillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerViewMore = null;
    target.llFilter = null;

    // Dropping the reference ends the binding's hold on the fragment.
    this.target = null;
  }
}

/*
 * Sets CarServiceFragment's recyclerViewMore and llFilter from views found in the source view, and
 * sets both to null again in unbind.
 */
package com.rallanix.ui.oa.car.repair.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CarServiceFragment_ViewBinding<T extends CarServiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarServiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so the layout must
    // hold both views.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
}}

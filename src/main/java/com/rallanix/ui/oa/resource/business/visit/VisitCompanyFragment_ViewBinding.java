/*
 * Binds the fragment's two annotated views from the inflated layout and clears them again on
 * unbind.
 */
package com.rallanix.ui.oa.resource.business.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class VisitCompanyFragment_ViewBinding<T extends VisitCompanyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VisitCompanyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its view id is absent from the layout.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

/*
 * Binds the fragment's recyclerViewMore list and llFilter panel to views found by id in the given
 * root view, and clears both fields on unbind. Each lookup fails at construction if the id is
 * missing or the view has another type.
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

public class ConstructionManagementFragment_ViewBinding<T extends ConstructionManagementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConstructionManagementFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds no target left, so it throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

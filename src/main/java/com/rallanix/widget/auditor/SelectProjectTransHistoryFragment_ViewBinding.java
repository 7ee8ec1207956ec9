/*
 * Uses Butter Knife to bind the fragment's recyclerViewMore and llFilter fields to views found by
 * id under the given root, and nulls them again in unbind; a missing view or one of the wrong type
 * makes binding fail.
 */
package com.rallanix.widget.auditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SelectProjectTransHistoryFragment_ViewBinding<T extends SelectProjectTransHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectProjectTransHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

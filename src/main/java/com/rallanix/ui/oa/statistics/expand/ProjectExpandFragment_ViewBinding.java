/*
 * Butter Knife binding for ProjectExpandFragment. The constructor finds the filter grid and the
 * filter panel by id in the given view and fails if either is missing or of the wrong type. unbind
 * clears both fields so the fragment stops holding the views.
 */
package com.rallanix.ui.oa.statistics.expand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ProjectExpandFragment_ViewBinding<T extends ProjectExpandFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectExpandFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

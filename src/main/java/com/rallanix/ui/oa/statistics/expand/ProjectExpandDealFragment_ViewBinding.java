/*
 * Connects ProjectExpandDealFragment's recyclerViewMore and llFilter fields to the views with the
 * matching ids under the given root, and clears them again on unbind. findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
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

public class ProjectExpandDealFragment_ViewBinding<T extends ProjectExpandDealFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectExpandDealFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

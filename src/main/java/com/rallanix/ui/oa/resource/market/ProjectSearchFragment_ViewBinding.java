/*
 * Binds ProjectSearchFragment's two annotated views: the constructor finds each required view by
 * id, casts it and stores it in its field. unbind sets both fields and the target to null, so a
 * second unbind throws IllegalStateException.
 */
package com.rallanix.ui.oa.resource.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ProjectSearchFragment_ViewBinding<T extends ProjectSearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

/*
 * Connects ProjectFollowFragment's two view fields to views found under the given root, and clears
 * them again on unbind. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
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

public class ProjectFollowFragment_ViewBinding<T extends ProjectFollowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectFollowFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing from source or has a different view
    // type.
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

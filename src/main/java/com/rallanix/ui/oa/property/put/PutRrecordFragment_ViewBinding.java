/*
 * Connects PutRrecordFragment's llFilter and recyclerViewMore fields to views in a given view
 * tree, and later clears them. The constructor stores the fragment and looks up both required
 * views by id. unbind sets both fields and the stored target to null, so a second unbind throws
 * IllegalStateException.
 */
package com.rallanix.ui.oa.property.put;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class PutRrecordFragment_ViewBinding<T extends PutRrecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PutRrecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llFilter = null;
    target.recyclerViewMore = null;

    this.target = null;
  }
}

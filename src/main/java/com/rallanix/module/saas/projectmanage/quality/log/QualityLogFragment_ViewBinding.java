/*
 * Binds the recyclerViewMore and llFilter fields of a QualityLogFragment to views found in its
 * layout, and clears them on unbind. QualityLogFragment's initSearch and filterSearch depend on
 * both fields being set.
 */
package com.rallanix.module.saas.projectmanage.quality.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class QualityLogFragment_ViewBinding<T extends QualityLogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QualityLogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, after the first call has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

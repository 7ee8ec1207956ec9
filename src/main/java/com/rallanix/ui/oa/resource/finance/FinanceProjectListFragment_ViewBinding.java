/*
 * Binds the two views a FinanceProjectListFragment needs, the recycler list and the filter bar,
 * from its root view, and clears them again on unbind. The constructor must run on the UI thread
 * before the fragment touches either field.
 */
package com.rallanix.ui.oa.resource.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class FinanceProjectListFragment_ViewBinding<T extends FinanceProjectListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinanceProjectListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

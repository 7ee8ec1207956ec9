/*
 * Binds and releases the two view fields of a TransactionHistoryFragment. The constructor finds
 * recycler_view_more and ll_filter in the source view and assigns them, failing if either is
 * missing. unbind nulls both fields and then the target, so a second unbind throws.
 */
package com.rallanix.ui.oa.resource.centralized.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class TransactionHistoryFragment_ViewBinding<T extends TransactionHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

/*
 * Binds and releases the two views that SelectCarApplyFragment marks with @BindView. The
 * constructor looks up recycler_view_more and ll_filter in the source view and assigns them to the
 * target's fields; ButterKnife's findRequiredViewAsType throws if either view is missing or of the
 * wrong type. unbind clears both fields and the target, and calling it a second time throws
 * IllegalStateException.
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

public class SelectCarApplyFragment_ViewBinding<T extends SelectCarApplyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCarApplyFragment_ViewBinding(T target, View source) {
    this.target = target;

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

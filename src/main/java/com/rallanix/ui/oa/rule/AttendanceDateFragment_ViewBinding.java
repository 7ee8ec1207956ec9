/*
 * Binds the RecyclerView with id recycler_view_more to the fragment's recyclerViewMore field and
 * clears it again when unbound.
 */
package com.rallanix.ui.oa.rule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class AttendanceDateFragment_ViewBinding<T extends AttendanceDateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AttendanceDateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The search runs inside source, the view passed in, so the fragment's view must be inflated
    // before this constructor runs.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;

    this.target = null;
  }
}

/*
 * Binds the fragment's llFilter and recyclerViewMore fields to the views with those ids in the
 * given root view, and clears them again on unbind. unbind may run only once: it nulls target
 * first, so a second call finds null and throws.
 */
package com.rallanix.ui.oa.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class FixedAssetsManagementFragment_ViewBinding<T extends FixedAssetsManagementFragment> implements Unbinder {
  @UiThread
  public FixedAssetsManagementFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so both views
    // must exist in the bound layout.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilter = null;
    target.recyclerViewMore = null;
  }

  protected T target;
}

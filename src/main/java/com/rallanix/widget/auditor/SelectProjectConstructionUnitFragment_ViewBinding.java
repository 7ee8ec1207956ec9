/*
 * Butter Knife view binder that fills the fragment's recyclerViewMore and llFilter fields from the
 * inflated layout and sets them back to null on unbind.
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

public class SelectProjectConstructionUnitFragment_ViewBinding<T extends SelectProjectConstructionUnitFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectProjectConstructionUnitFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required view must exist in the layout with the given type, otherwise binding fails
    // with an exception that names the field.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once, and a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}

/*
 * Binds the fragment's tvOne and llFilter fields to views under the given root, and clears them
 * again on unbind.
 */
package com.rallanix.ui.oa.purchase.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SupplierListFragment_ViewBinding<T extends SupplierListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    this.target = null;
  }
}

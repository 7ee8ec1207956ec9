/*
 * ButterKnife binder that assigns the fragment's date cell and filter panel from the inflated view
 * and clears both references on unbind.
 */
package com.rallanix.ui.oa.resource.centralized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SupplierVisitListFragment_ViewBinding<T extends SupplierVisitListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierVisitListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup fail, and the string names the field in
    // the error.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    this.target = null;
  }
}

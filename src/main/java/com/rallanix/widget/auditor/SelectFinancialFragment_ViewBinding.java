/*
 * Binds tv_one and ll_filter from a root view into the tvOne and llFilter fields of a
 * SelectFinancialFragment target, and unbind nulls both fields and then the target.
 */
package com.rallanix.widget.auditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SelectFinancialFragment_ViewBinding<T extends SelectFinancialFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectFinancialFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    this.target = null;
  }
}

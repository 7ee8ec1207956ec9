/*
 * Binds tv_one and ll_filter from the root view into tvOne and llFilter of a
 * SelectGuaranteeFragment, which uses them for its region filter; unbind nulls both and then the
 * target.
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

public class SelectGuaranteeFragment_ViewBinding<T extends SelectGuaranteeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectGuaranteeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    this.target = null;
  }
}

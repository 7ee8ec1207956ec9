/*
 * Links FinancialManagementFragment's tvOne and llFilter to the tv_one and ll_filter views under
 * source, throwing when either is missing. This must happen before initFilterLayout touches tvOne.
 * unbind clears both fields again.
 */
package com.rallanix.ui.oa.resource.business.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class FinancialManagementFragment_ViewBinding<T extends FinancialManagementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinancialManagementFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    this.target = null;
  }
}

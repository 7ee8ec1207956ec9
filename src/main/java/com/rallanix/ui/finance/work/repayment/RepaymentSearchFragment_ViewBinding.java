/*
 * Links RepaymentSearchFragment's tvOne and llFilter fields to views under the given root and
 * sends taps on tv_one to onViewClicked through a debouncing listener. The tapped view is kept so
 * that unbind can remove its listener. unbind then nulls the fields and the target, so a repeated
 * unbind throws IllegalStateException.
 */
package com.rallanix.ui.finance.work.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class RepaymentSearchFragment_ViewBinding<T extends RepaymentSearchFragment> implements Unbinder {
  protected T target;

  private View tvOneView;

  @UiThread
  public RepaymentSearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when tv_one is missing, using this description to name the field and
    // method.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    tvOneView.setOnClickListener(null);
    tvOneView = null;

    this.target = null;
  }
}

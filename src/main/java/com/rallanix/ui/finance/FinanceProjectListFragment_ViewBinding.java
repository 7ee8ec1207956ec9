/*
 * Binds tvOne and llFilter for FinanceProjectListFragment and routes taps on tvOne to its
 * onViewClicked.
 */
package com.rallanix.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class FinanceProjectListFragment_ViewBinding<T extends FinanceProjectListFragment> implements Unbinder {
  protected T target;

  private View tvOneClickView;

  @UiThread
  public FinanceProjectListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvOne is both a bound field and a click source, so it is looked up once and kept in
    // tvOneClickView.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneClickView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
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

    // Detaching the listener stops later taps from reaching a fragment whose bindings are gone.
    tvOneClickView.setOnClickListener(null);
    tvOneClickView = null;

    this.target = null;
  }
}

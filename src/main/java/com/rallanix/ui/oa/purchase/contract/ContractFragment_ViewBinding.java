/*
 * Binds ContractFragment's tv_one, tv_two and ll_filter views to its fields and routes clicks on
 * the two text views to onViewClicked through debouncing listeners. The constructor needs the
 * fragment's inflated view as source. unbind clears the fields and listeners, and it may run only
 * once.
 */
package com.rallanix.ui.oa.purchase.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ContractFragment_ViewBinding<T extends ContractFragment> implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call finds null and throws.
   */
  protected T target;

  /**
   * These views are kept so unbind can detach their click listeners.
   */
  private View tvOneView;
  private View tvTwoView;

  @UiThread
  public ContractFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id. The message names the field and method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before passing a click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    target.tvTwo = null;
    target.llFilter = null;

    // Removing the listeners stops them from keeping a reference to the fragment after unbind.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;

    this.target = null;
  }
}

/*
 * Connects the activity's save and commit buttons to onViewClicked and detaches them again on
 * unbind.
 */
package com.rallanix.module.saas.projectmanage.projectlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateProjectLogActivity_ViewBinding<T extends CreateProjectLogActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the listener set on the button.
   */
  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateProjectLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131820814 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the main thread re-enables
    // it, so one double tap calls save() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131820797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    // Clearing target marks the binding as used up.
    this.target = null;
  }
}

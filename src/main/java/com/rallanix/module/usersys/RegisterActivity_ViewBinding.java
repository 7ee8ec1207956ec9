/*
 * Butter Knife binding for RegisterActivity's @OnClick handler. It finds the user agreement view
 * and forwards its clicks to onViewClicked; unbind removes that listener and drops the references.
 */
package com.rallanix.module.usersys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the bound view so unbind can clear its listener.
   */
  private View view2131820956;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view2131820956 = view;
    // The debouncing listener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820956.setOnClickListener(null);
    view2131820956 = null;

    this.target = null;
  }
}

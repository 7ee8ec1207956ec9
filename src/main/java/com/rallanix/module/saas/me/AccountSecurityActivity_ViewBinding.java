/*
 * Generated binder for AccountSecurityActivity. Apart from the target type it matches the About
 * binder: the constructor binds both rows and sets debounced click listeners to onViewClicked, and
 * unbind reverses this once.
 */
package com.rallanix.module.saas.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the phone row so unbind can remove its listener after the target field is nulled.
   */
  private View view2131820793;

  private View view2131820794;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone' and method 'onViewClicked'");
    target.tvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    view2131820793 = view;
    // The debounced listener calls onViewClicked with the clicked view, which the activity
    // switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "field 'tvChangePwd' and method 'onViewClicked'");
    target.tvChangePwd = Utils.castView(view, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    view2131820794 = view;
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
    // A second unbind on the same binder throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChangePhone = null;
    target.tvChangePwd = null;

    // Both listeners are cleared so the row views no longer reference the activity.
    view2131820793.setOnClickListener(null);
    view2131820793 = null;
    view2131820794.setOnClickListener(null);
    view2131820794 = null;

    this.target = null;
  }
}

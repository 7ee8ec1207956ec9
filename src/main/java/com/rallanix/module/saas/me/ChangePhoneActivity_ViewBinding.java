/*
 * Generated binder for ChangePhoneActivity. It fills the two code fields and sends OK-button
 * clicks, debounced, to onViewClicked. unbind nulls the fields, removes the listener, and throws
 * if called twice.
 */
package com.rallanix.module.saas.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  private View view2131820846;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both checks that the id exists and casts to EditText, throwing if
    // either fails.
    target.etCodeOld = Utils.findRequiredViewAsType(source, R.id.et_code_old, "field 'etCodeOld'", EditText.class);
    target.etCodeNew = Utils.findRequiredViewAsType(source, R.id.et_code_new, "field 'etCodeNew'", EditText.class);
    // The OK button gets no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131820846 = view;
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
    // Nulling target at the end makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCodeOld = null;
    target.etCodeNew = null;

    // The listener is detached so the button no longer holds the activity.
    view2131820846.setOnClickListener(null);
    view2131820846 = null;

    this.target = null;
  }
}

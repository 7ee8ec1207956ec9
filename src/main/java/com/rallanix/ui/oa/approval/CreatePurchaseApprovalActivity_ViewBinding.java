/*
 * Binds the two bottom buttons of CreatePurchaseApprovalActivity: the constructor finds each
 * required view in the source, casts it into the activity's field and attaches a debouncing click
 * listener that forwards to onViewClicked. unbind reverses this and may run only once.
 */
package com.rallanix.ui.oa.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.RoundButton;

public class CreatePurchaseApprovalActivity_ViewBinding<T extends CreatePurchaseApprovalActivity> implements Unbinder {
  protected T target;

  private View view2131820891;

  private View view2131820892;

  @UiThread
  public CreatePurchaseApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when a button is absent from the layout,
    // so both ids must exist.
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btn_pass' and method 'onViewClicked'");
    target.btn_pass = Utils.castView(view, R.id.btn_pass, "field 'btn_pass'", RoundButton.class);
    view2131820891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btn_reject' and method 'onViewClicked'");
    target.btn_reject = Utils.castView(view, R.id.btn_reject, "field 'btn_reject'", RoundButton.class);
    view2131820892 = view;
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
    // A second call finds target null and throws; listeners are cleared before the view references
    // are dropped, so the buttons stop calling into the activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_pass = null;
    target.btn_reject = null;

    view2131820891.setOnClickListener(null);
    view2131820891 = null;
    view2131820892.setOnClickListener(null);
    view2131820892 = null;

    this.target = null;
  }
}

/*
 * Binds CreateProjectManagementApprovalActivity's pass and reject buttons to its onViewClicked
 * method and releases them again. The constructor looks up both required views in source, stores
 * them and sets debouncing click listeners that forward the clicked view. unbind clears both
 * listeners and references, and it can run only once.
 */
package com.rallanix.ui.oa.resource.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateProjectManagementApprovalActivity_ViewBinding<T extends CreateProjectManagementApprovalActivity> implements Unbinder {
  protected T target;

  private View view2131820891;

  private View view2131820892;

  @UiThread
  public CreateProjectManagementApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the button, naming onViewClicked in its message.
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
    view2131820891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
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
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820891.setOnClickListener(null);
    view2131820891 = null;
    view2131820892.setOnClickListener(null);
    view2131820892 = null;

    this.target = null;
  }
}

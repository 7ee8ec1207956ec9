/*
 * Connects the pass and reject buttons to CreateProjectApprovalActivity.onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks, and detaches them again on unbind.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateProjectApprovalActivity_ViewBinding<T extends CreateProjectApprovalActivity> implements Unbinder {
  protected T target;

  private View view2131820891;

  private View view2131820892;

  @UiThread
  public CreateProjectApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the button, so both ids must exist in the
    // activity's layout.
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
    // A second unbind throws. Otherwise the listeners are removed and the button and target
    // references are dropped, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820891.setOnClickListener(null);
    view2131820891 = null;
    view2131820892.setOnClickListener(null);
    view2131820892 = null;

    this.target = null;
  }
}

/*
 * Wires btn_pass and btn_reject from the layout to CreateProjectApprovalActivity.onViewClicked
 * through butterknife's DebouncingOnClickListener, and keeps both views so that unbind can drop
 * the listeners. unbind clears the listeners, the view references and target, and a second call
 * throws IllegalStateException.
 */
package com.rallanix.ui.oa.resource.market;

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
    // findRequiredView throws if the id is missing from source, so the layout must contain both
    // buttons.
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
    view2131820891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
    view2131820892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820891.setOnClickListener(null);
    view2131820891 = null;
    view2131820892.setOnClickListener(null);
    view2131820892 = null;

    this.target = null;
  }
}

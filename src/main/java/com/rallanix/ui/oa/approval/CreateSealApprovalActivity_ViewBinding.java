/*
 * Binds the pass and reject buttons of CreateSealApprovalActivity to its onViewClicked method with
 * Butter Knife. The constructor finds both views in source, keeps them, and attaches a debouncing
 * click listener to each that forwards the clicked view. unbind removes both listeners and drops
 * the references. After that, target is null, so a second unbind throws.
 */
package com.rallanix.ui.oa.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateSealApprovalActivity_ViewBinding<T extends CreateSealApprovalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener later.
   */
  private View viewBtnPass;

  private View viewBtnReject;

  @UiThread
  public CreateSealApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
    viewBtnPass = view;
    // The debouncing listener forwards to onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
    viewBtnReject = view;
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
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewBtnPass.setOnClickListener(null);
    viewBtnPass = null;
    viewBtnReject.setOnClickListener(null);
    viewBtnReject = null;

    this.target = null;
  }
}

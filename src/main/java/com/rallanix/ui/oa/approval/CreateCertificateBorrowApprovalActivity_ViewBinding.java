/*
 * Connects the pass and reject buttons in the source view to the certificate borrow activity's
 * onViewClicked, using debouncing click listeners. Both views are kept so that unbind can remove
 * the listeners and release them along with the target.
 */
package com.rallanix.ui.oa.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateCertificateBorrowApprovalActivity_ViewBinding<T extends CreateCertificateBorrowApprovalActivity> implements Unbinder {
  protected T target;

  private View view2131820891;

  private View view2131820892;

  @UiThread
  public CreateCertificateBorrowApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id; the text names the bound method for
    // that failure.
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
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are cleared before the references are dropped, so the buttons no longer call into
    // the activity.
    view2131820891.setOnClickListener(null);
    view2131820891 = null;
    view2131820892.setOnClickListener(null);
    view2131820892 = null;

    this.target = null;
  }
}

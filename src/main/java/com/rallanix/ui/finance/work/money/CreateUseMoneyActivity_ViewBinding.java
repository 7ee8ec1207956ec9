/*
 * Attaches a debouncing click listener on the required btn_next view that forwards to
 * CreateUseMoneyActivity.onViewClicked. Both the target and the view are kept so that unbind can
 * detach the listener.
 */
package com.rallanix.ui.finance.work.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateUseMoneyActivity_ViewBinding<T extends CreateUseMoneyActivity> implements Unbinder {
  protected T target;

  private View view2131820893;

  @UiThread
  public CreateUseMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131820893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820893.setOnClickListener(null);
    view2131820893 = null;

    this.target = null;
  }
}

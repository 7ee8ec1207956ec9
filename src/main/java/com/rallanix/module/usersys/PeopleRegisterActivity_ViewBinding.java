/*
 * Connects clicks on the user agreement view to PeopleRegisterActivity.onViewClicked and removes
 * that link on unbind.
 */
package com.rallanix.module.usersys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class PeopleRegisterActivity_ViewBinding<T extends PeopleRegisterActivity> implements Unbinder {
  protected T target;

  private View userAgreementView;

  @UiThread
  public PeopleRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the target.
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
    // A second unbind call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    userAgreementView.setOnClickListener(null);
    userAgreementView = null;

    this.target = null;
  }
}

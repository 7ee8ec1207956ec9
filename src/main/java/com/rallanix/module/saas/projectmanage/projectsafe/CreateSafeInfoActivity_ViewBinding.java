/*
 * Connects the save and commit buttons of CreateSafeInfoActivity's layout to its onViewClicked
 * handler through debouncing click listeners. Both views are kept so that unbind can detach them.
 * findRequiredView fails when either button is missing from the source view.
 */
package com.rallanix.module.saas.projectmanage.projectsafe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateSafeInfoActivity_ViewBinding<T extends CreateSafeInfoActivity> implements Unbinder {
  protected T target;

  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateSafeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131820814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131820797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call finds the target already nulled and throws. Otherwise the listeners and view
    // references are cleared, so nothing keeps pointing at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}

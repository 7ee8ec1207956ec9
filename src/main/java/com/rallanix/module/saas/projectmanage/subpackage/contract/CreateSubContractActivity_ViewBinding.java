/*
 * Connects the btn_save and btn_commit views of a CreateSubContractActivity layout to its
 * onViewClicked method, through listeners that debounce repeated taps. Both views are kept so
 * unbind can detach them.
 */
package com.rallanix.module.saas.projectmanage.subpackage.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateSubContractActivity_ViewBinding<T extends CreateSubContractActivity> implements Unbinder {
  protected T target;

  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateSubContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, so the activity's layout must contain
    // both buttons.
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
    T target = this.target;
    // A second unbind throws rather than passing silently. Listeners and references are then
    // dropped, so the views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}

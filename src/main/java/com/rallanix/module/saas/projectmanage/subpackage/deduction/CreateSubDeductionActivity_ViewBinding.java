/*
 * Wires the activity's save and commit buttons to its onViewClicked handler, and removes those
 * listeners on unbind.
 */
package com.rallanix.module.saas.projectmanage.subpackage.deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateSubDeductionActivity_ViewBinding<T extends CreateSubDeductionActivity> implements Unbinder {
  protected T target;

  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateSubDeductionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the button, naming the bound method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131820814 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not trigger two
    // saves.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed and the references dropped, so the buttons no longer call into or hold
    // the activity.
    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}

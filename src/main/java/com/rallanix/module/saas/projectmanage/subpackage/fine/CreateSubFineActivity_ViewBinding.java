/*
 * Wires the save and commit buttons of CreateSubFineActivity to its onViewClicked method and
 * removes that wiring on unbind. The constructor finds both views in the source and attaches
 * debouncing listeners that forward the clicked view. Both views are kept in fields so unbind can
 * clear their listeners and release the target.
 */
package com.rallanix.module.saas.projectmanage.subpackage.fine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateSubFineActivity_ViewBinding<T extends CreateSubFineActivity> implements Unbinder {
  protected T target;

  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateSubFineActivity_ViewBinding(final T target, View source) {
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}

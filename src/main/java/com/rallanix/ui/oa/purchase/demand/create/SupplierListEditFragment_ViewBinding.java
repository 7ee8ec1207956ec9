/*
 * Routes taps on this fragment's check and ok buttons to onViewClicked through debounced
 * listeners, and keeps both views so that unbind can remove the listeners again.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SupplierListEditFragment_ViewBinding<T extends SupplierListEditFragment> implements Unbinder {
  protected T target;

  private View view2131821068;

  private View view2131820846;

  @UiThread
  public SupplierListEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check, "method 'onViewClicked'");
    view2131821068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131820846 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131821068.setOnClickListener(null);
    view2131821068 = null;
    view2131820846.setOnClickListener(null);
    view2131820846 = null;

    this.target = null;
  }
}

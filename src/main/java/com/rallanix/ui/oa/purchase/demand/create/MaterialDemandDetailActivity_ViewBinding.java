/*
 * Routes clicks on btn_next to MaterialDemandDetailActivity.onViewClicked through a debouncing
 * listener. unbind removes that listener and drops the target. The button view is held only so
 * unbind can reach it.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class MaterialDemandDetailActivity_ViewBinding<T extends MaterialDemandDetailActivity> implements Unbinder {
  protected T target;

  private View view2131820893;

  @UiThread
  public MaterialDemandDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131820893 = view;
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
    // Guards against a repeated unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820893.setOnClickListener(null);
    view2131820893 = null;

    this.target = null;
  }
}

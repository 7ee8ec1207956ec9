/*
 * Wires the cart fragment's total TextView, bottom bar and next button to the layout, and sends
 * next clicks through a DebouncingOnClickListener to onViewClicked. unbind nulls the view fields
 * and removes the listener, throwing if the bindings were already cleared.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View nextView;

  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is absent from the inflated layout.
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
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
    // Nulling target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.llBottom = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}

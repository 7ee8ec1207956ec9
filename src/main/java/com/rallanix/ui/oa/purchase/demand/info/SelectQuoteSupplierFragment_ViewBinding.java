/*
 * Wires the fragment's three header TextViews and its ok button to the layout when constructed,
 * and undoes this in unbind. Ok clicks pass through a DebouncingOnClickListener to onViewClicked.
 * unbind nulls the fields, removes the listener and throws if called a second time.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SelectQuoteSupplierFragment_ViewBinding<T extends SelectQuoteSupplierFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View okView;

  @UiThread
  public SelectQuoteSupplierFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is absent from the inflated layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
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
    // Nulling target first makes any later call land on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.productNum = null;
    target.total = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}

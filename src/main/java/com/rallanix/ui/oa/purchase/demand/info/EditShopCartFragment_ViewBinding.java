/*
 * Connects EditShopCartFragment's name, product number and total text views to their layout ids
 * and routes clicks on the ok button to onViewClicked through a debouncing listener. unbind
 * reverses this by nulling the fields, detaching the click listener and dropping the target, so a
 * second call throws IllegalStateException.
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

public class EditShopCartFragment_ViewBinding<T extends EditShopCartFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the ok button's click listener.
   */
  private View view2131820846;

  @UiThread
  public EditShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.productNum = null;
    target.total = null;

    view2131820846.setOnClickListener(null);
    view2131820846 = null;

    this.target = null;
  }
}

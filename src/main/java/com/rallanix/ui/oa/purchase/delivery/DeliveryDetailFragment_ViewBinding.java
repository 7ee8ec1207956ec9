/*
 * Finds DeliveryDetailFragment's header container, release button and two title text views in the
 * inflated layout and assigns them to its fields. unbind sets them back to null and throws
 * IllegalStateException if it is called a second time.
 */
package com.rallanix.ui.oa.purchase.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.RoundButton;

public class DeliveryDetailFragment_ViewBinding<T extends DeliveryDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all four views.
    target.headerLinear = Utils.findRequiredViewAsType(source, R.id.header_linear, "field 'headerLinear'", LinearLayout.class);
    target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", RoundButton.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard stops a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLinear = null;
    target.release = null;
    target.tv1 = null;
    target.tv2 = null;

    this.target = null;
  }
}

/*
 * Finds the four bound header views in the inflated layout and stores them on the fragment; unbind
 * sets them back to null.
 */
package com.rallanix.ui.oa.purchase.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.RoundButton;

public class DemandDetailFragment_ViewBinding<T extends DemandDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DemandDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks any of these ids or the view has another
    // type, which catches a mismatch at bind time.
    target.headerLinear = Utils.findRequiredViewAsType(source, R.id.header_linear, "field 'headerLinear'", LinearLayout.class);
    target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", RoundButton.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLinear = null;
    target.release = null;
    target.tv1 = null;
    target.tv2 = null;

    // Dropping the reference marks the binding as cleared for the check above.
    this.target = null;
  }
}

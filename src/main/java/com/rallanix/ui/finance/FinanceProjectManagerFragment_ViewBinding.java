/*
 * Gives the fragment its gl1 field, the app's own GridLayout widget found under id gl_1, and
 * clears it when the binding is released.
 */
package com.rallanix.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.GridLayout;

public class FinanceProjectManagerFragment_ViewBinding<T extends FinanceProjectManagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinanceProjectManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.gl1 = Utils.findRequiredViewAsType(source, R.id.gl_1, "field 'gl1'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gl1 = null;

    this.target = null;
  }
}

/*
 * Binds the nine views that FinanceFragment uses to its fields from the inflated layout, and
 * clears them again on unbind.
 */
package com.rallanix.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.GridLayout;

public class FinanceFragment_ViewBinding<T extends FinanceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes construction fail
    // instead of leaving a null field.
    target.title0 = Utils.findRequiredViewAsType(source, R.id.title_0, "field 'title0'", TextView.class);
    target.gl0 = Utils.findRequiredViewAsType(source, R.id.gl_0, "field 'gl0'", GridLayout.class);
    target.llGl0 = Utils.findRequiredViewAsType(source, R.id.ll_gl_0, "field 'llGl0'", LinearLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
    target.gl1 = Utils.findRequiredViewAsType(source, R.id.gl_1, "field 'gl1'", GridLayout.class);
    target.llGl1 = Utils.findRequiredViewAsType(source, R.id.ll_gl_1, "field 'llGl1'", LinearLayout.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
    target.gl2 = Utils.findRequiredViewAsType(source, R.id.gl_2, "field 'gl2'", GridLayout.class);
    target.llGl2 = Utils.findRequiredViewAsType(source, R.id.ll_gl_2, "field 'llGl2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws because target was set to null at
    // the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its views; code that touches them after unbind
    // sees null.
    target.title0 = null;
    target.gl0 = null;
    target.llGl0 = null;
    target.title1 = null;
    target.gl1 = null;
    target.llGl1 = null;
    target.title2 = null;
    target.gl2 = null;
    target.llGl2 = null;

    this.target = null;
  }
}
